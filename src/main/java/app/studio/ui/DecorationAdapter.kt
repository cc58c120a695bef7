/*
 * Binds decoration thumbnails into a RecyclerView and adds one extra cell at the end for adding a
 * new decoration. Each thumbnail comes from the picker's drawable lookup, or else from a file of
 * that name under the app's external icon_studio/decoration folder. Disabled decorations are drawn
 * in grayscale. The cell at selectedPosition shows two highlight overlays. Clicks on the
 * thumbnail, the add button and the highlight overlay each go to their own listener.
 */
package app.studio.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.FourImagesBindingBase
import app.handlers.DecorationClickHandler
import app.handlers.ItemClickListener2
import com.galnerel.edit.studio.bean.Decoration
import com.welrovan.os14.launcher.widget.WidgetClickListener
import java.io.File

class DecorationAdapter(
    val fragment: DecorationFragment,
    val context: Context,
    val decorations: ArrayList<Decoration>,
    val onItemClick: DecorationSelectListener,
    val onDeleteClick: DecorationDeleteAction
) : RecyclerView.Adapter<DecorationViewHolder>() {

    /**
     * This class only reads this value, so whatever changes it must also rebind the cells before
     * the highlight moves.
     */
    var selectedPosition = 0 // 选中行

    override fun getItemCount() = decorations.size + 1 // 多一项用于添加

    override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
        val binding = holder.binding


        // Only real decorations get an image; the trailing add cell skips this block.
        if (position < decorations.size) {
            val decoration = decorations[position]
            // If the picker returns null, the app decodes a file with the decoration's name
            // instead; if that file is missing too, a null bitmap clears the image.
            binding.thirdImageView.setImageBitmap(fragment.picker.loadDrawable(
                    context.resources,
                    context.packageName,
                    decoration.name,
                    null
                )?.toBitmap()
                ?: File(
                        context.getExternalFilesDir(null)
                            ?.absolutePath + "/icon_studio/decoration/" + decoration.name
                    ).let { file ->
                        if (file.exists()) {
                            BitmapFactory.decodeFile(file.absolutePath)
                        } else {
                            null
                        }

                    })

                 if(decoration.enabled){
                    binding.thirdImageView.clearColorFilter()
                }else{
                    // A saturation of 0 removes all colour, which marks the decoration as
                    // disabled.
                    val zero = ColorMatrix()
                    zero.setSaturation(0f)
                    binding.thirdImageView.colorFilter = ColorMatrixColorFilter(zero)
                }




        }
        binding.fourthImageView.isVisible=position == selectedPosition

        // 高亮显示选中状态
        binding.secondImageView.isVisible =
            position == selectedPosition

        // With 3 decorations, position 3 is the add cell. This block runs after the highlight
        // lines, so it hides both overlays even when selectedPosition points at the add cell.
        if (position == decorations.size) {
            binding.firstImageView.isVisible = true
            binding.thirdImageView.isVisible = false
            binding.secondImageView.isVisible = false
            binding.fourthImageView.isVisible=false
        } else {
            binding.firstImageView.isVisible = false
            binding.thirdImageView.isVisible = true
        }
        // Listeners are set on every bind, including the add cell, where the thumbnail is hidden.
        binding.thirdImageView.setOnClickListener(WidgetClickListener(4,this,holder))



        binding.firstImageView.setOnClickListener(ItemClickListener2(3,this,holder ))

        binding.secondImageView.setOnClickListener(DecorationClickHandler(this,position,1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
        val binding = FourImagesBindingBase.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DecorationViewHolder(binding)
    }

    /** Shows this list of decorations (the sheet's list after an add). */
    fun updateList(list: List<Decoration>) {
        // The adapter is not notified here, so the caller must refresh the RecyclerView for the
        // change to show.
        decorations.clear()
        decorations.addAll(list)
    }
}
