/*
 * Shows a grid of preset texture images, diffed by name through TextureDiffCallback. A name that
 * matches a drawable in the app's package is shown from resources with a white color filter.
 * Otherwise a file of that name in the external icon_studio/texture folder is decoded and shown
 * unfiltered. Every cell gets a click listener built from this adapter and its item.
 */
package app.studio.ui

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import app.handlers.ThemeActionHandler
import com.galnerel.edit.studio.R
import java.io.File

class TextureImageAdapter(val fragment:TextureFragment,val listener:ThemeActionHandler):ListAdapter<OptionsItem,PresetViewHolder>(TextureDiffCallback()) {
    override fun onBindViewHolder(
        p1: PresetViewHolder,
        p2: Int
    ) {
        val item = getItem(p2)

        val context = fragment.context!!
        val resId = context.resources.getIdentifier(item.name, "drawable", fragment.requireContext().packageName)

        p1.imageView.apply {
            if (resId != 0) {
                setImageResource(resId)
                setColorFilter(0xFFFFFFFF.toInt())
            } else {
                // Views are reused, so any white tint left by a built-in item must be cleared
                // before a folder image is shown.
                clearColorFilter()
                val outputFile= File(fragment.requireContext().getExternalFilesDir(null).let { it?.absolutePath } + "/icon_studio/texture/" + item.name)
                if(outputFile.exists()){
                    val bitmap= BitmapFactory.decodeFile(outputFile.absolutePath)
                    setImageBitmap(bitmap)
                }
            }

            setOnClickListener(com.google.android.material.snackbar.a_2(6,this@TextureImageAdapter,item))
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
