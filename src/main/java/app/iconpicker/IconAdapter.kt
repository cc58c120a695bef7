/*
 * Binds app items to grid cells: a cached bitmap is shown at once, otherwise a coroutine in the
 * fragment's scope loads the icon. A tap or long press reports the item and dismisses the picker.
 */
package app.iconpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.ImageBindingBase
import apps.AppItem
import com.galnerel.edit.studio.R
import kotlinx.coroutines.launch

class IconAdapter(private val fragment: IconPickerFragment) :
    ListAdapter<AppItem, IconViewHolder>(IconDiffCallback()) {

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = getItem(position)!!
        var cachedBitmap = fragment.bitmapCache[item]
        // Reset first so a recycled cell never keeps the previous item's icon while loading.
        holder.binding.imageView.setImageResource(R.drawable.preload)
        if (cachedBitmap == null) {
            val job = fragment.scope.launch { holder.run { LoadIconTask(fragment, item, this).run() } }
            // The tag lets the finished load check that the cell still shows this item before
            // drawing.
            holder.binding.root.setTag(R.id.app_item, item)
            holder.binding.root.addOnAttachStateChangeListener(AttachStateListener(job, holder))
        } else {
            holder.binding.imageView.setImageBitmap(cachedBitmap)
        }
        holder.binding.root.setOnLongClickListener(ItemLongClickListener(fragment, item))
        holder.binding.root.setOnClickListener {
            fragment.onItemSelected.invoke(item)
            fragment.dismiss()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val bind = ImageBindingBase.inflate(layoutInflater, parent, false)
        return IconViewHolder(this, bind)
    }
}
