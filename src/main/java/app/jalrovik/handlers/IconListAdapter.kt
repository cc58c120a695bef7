/*
 * Shows pack configs as rows with a title and a preview image, and gives each row tap and
 * long-press listeners. onCreateViewHolder inflates a data-bound layout into an IconItemHolder
 * that keeps this adapter as its owner. onBindViewHolder fills a row from items by position. It
 * loads built-in previews from assets and saved previews from external storage.
 */
package app.jalrovik.handlers

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ImageTextBindingBase
import app.handlers.ItemClickListener2
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.bean.IconConfig
import java.io.File

class IconListAdapter(val activity: HomeActivity) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Callers replace this list as a whole. getItemCount, binding and the long-press listeners all
     * read it directly by position.
     */
    var items: List<IconConfig> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ImageTextBindingBase>(
            inflater, 2131558832, parent, false
        )

        return IconItemHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holder = holder as IconItemHolder
        val config = items[position]

        with (holder.binding) {
            textView.text = config.title
            // Clearing the image first keeps a recycled row from showing the previous pack's image
            // when no preview loads.
            imageView.setImageDrawable(null)

            // Built-in packs take their preview from assets under their title. A missing or
            // undecodable file leaves the image empty.
            if (config.title in HomeActivity.PACK_NAMES) {
                val context = holder.owner.activity
                imageView.run {
                    try {
                        val bm = context.assets.open("${config.title}/preview.png").use { stream ->
                            BitmapFactory.decodeStream(stream)
                        }

                        setImageBitmap(bm)
                    } catch (e: Throwable) {
                        Result.failure<Unit>(e)
                    }
                }
            }

            // This runs for every pack after the asset lookup, so a preview file saved under the
            // same title replaces a built-in asset preview.
            val context = holder.itemView.context
            val previews = File(context.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs", "${config.title}/preview.png")
            if (previews.exists()) {
                imageView.run {
                    try {
                        // decodeFile yields null for an image it cannot read, which clears the
                        // view, and any thrown error is caught so the row still binds.
                        val bm = BitmapFactory.decodeFile(previews.absolutePath)

                        setImageBitmap(bm)
                    } catch (e: Throwable) {
                        Result.failure<Unit>(e)
                    }
                }
            }

            root.setOnClickListener(ItemClickListener2(holder, config))
            root.setOnLongClickListener(IconDeleteLongClickListener(this@IconListAdapter, position, activity))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
