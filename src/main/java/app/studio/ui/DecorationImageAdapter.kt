/*
 * Shows a grid of preset decoration images and diffs them with PresetDiffCallback. Each item's
 * name is first looked up as a drawable resource in the app's package. If none matches, a file
 * with that name in the external icon_studio/decoration folder is decoded instead. Every cell gets
 * a click listener built from this adapter and its item.
 */
package app.studio.ui

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import app.handlers.ActionClickListener
import com.galnerel.edit.studio.R
import java.io.File

class DecorationImageAdapter(val fragment:DecorationFragment,val listener:androidx.lifecycle.s_2):ListAdapter<OptionsItem,PresetViewHolder>(PresetDiffCallback()){
    override fun onBindViewHolder(
        p1: PresetViewHolder,
        p2: Int
    ) {
        val item = getItem(p2)

        // context!! throws if the fragment is not attached, and so does requireContext below.
        val context = fragment.context!!
        val resId = context.resources.getIdentifier(item.name, "drawable", fragment.requireContext().packageName)

        p1.imageView.apply {
            // getIdentifier returns 0 when no drawable has that name.
            if (resId != 0) {
                setImageResource(resId)
            } else {
                val outputFile= File(fragment.requireContext().getExternalFilesDir(null).let { it?.absolutePath } + "/icon_studio/decoration/" + item.name)
                if(outputFile.exists()){
                    val bitmap= BitmapFactory.decodeFile(outputFile.absolutePath)
                    setImageBitmap(bitmap)
                }
            }

            setOnClickListener(ActionClickListener(4,this@DecorationImageAdapter,item))
        }
    }

    override fun onCreateViewHolder(
        p1: ViewGroup,
        p2: Int
    ): PresetViewHolder {
        return PresetViewHolder(LayoutInflater.from(fragment.context).inflate(R.layout.item_decoration_preset,p1,false) as ImageView)
    }

    /** Shows the built-in images followed by the ones in the studio's folder. */
    fun replaceItems(builtIn: List<OptionsItem>, folder: List<OptionsItem>) {
        submitList(builtIn + folder)
    }
}
