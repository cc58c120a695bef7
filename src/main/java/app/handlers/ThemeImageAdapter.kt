/*
 * Shows a theme's preview images as fixed-size thumbnails in a RecyclerView, skipping the first
 * image and filling with placeholders up to at least two items. The constructor takes the image
 * list from the activity's ThemeInfo, preferring detailPreviews, and derives sizes from dimension
 * resources. onCreateViewHolder stores the binding on the holder, and onBindViewHolder reads it to
 * size the item and load the image with Glide.
 */
package app.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welrovan.theme.R
import com.welrovan.theme.store.ThemeDetailActivity
import databinding.ItemThemeImageBinding
import drawable.PlaceholderDrawable
import model.ThemeInfo
import util.ListUtils

class ThemeImageAdapter(val activity: ThemeDetailActivity, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced in init by one of the ThemeInfo lists, which is shared by reference, not copied.
     */
    var images: ArrayList<String> = ArrayList()
    /**
     * True when detailPreviews is used, which also makes itemHeight a ratio of itemWidth.
     */
    val useSecondaryList: Boolean
    val itemWidth: Int
    val itemHeight: Int
    val gapSize: Int
    val padding: Int
    val helper: ThumbnailItemDecoration

    override fun getItemCount(): Int {
        // For example, 5 images give 4 items, while 2, 1 or 0 images give 2 items, with
        // placeholders filling the gaps.
        val itemCount = images.size - 1
        return if (itemCount > 2) itemCount else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val imageHolder = holder as ImageViewHolder
        val itemThemeImageBinding: ItemThemeImageBinding = imageHolder.binding
        // Layout params are set on every bind, because a recycled view may have been sized
        // earlier.
        var rect: ViewGroup.LayoutParams? = itemThemeImageBinding.getRoot().getLayoutParams()
        if (rect == null) {
            rect = RecyclerView.LayoutParams(itemHeight, itemWidth)
        } else {
            rect.width = itemHeight
            rect.height = itemWidth
        }
        itemThemeImageBinding.getRoot().setLayoutParams(rect)
        // the first image is skipped, so item i shows image i + 1
        val imageIndex = i + 1
        val list = images
        val size = list.size
        val imageView: ImageView = itemThemeImageBinding.image
        // Indices past the list, which occur when the count was raised to 2, get a placeholder and
        // no Glide request.
        if (imageIndex >= size) {
            imageView.setImageDrawable(PlaceholderDrawable(imageView))
            return
        }
        Glide.with(activity).load(list[imageIndex])
            .placeholder(PlaceholderDrawable(imageView)).into(imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val binding = DataBindingUtil.inflate<ItemThemeImageBinding>(
            LayoutInflater.from(
                activity
            ), R.layout.item_theme_image, parent, false
        ) as ItemThemeImageBinding
        val viewHolder = ImageViewHolder(binding.getRoot())
        // onBindViewHolder reads this binding, so it has to be set before the holder is returned.
        viewHolder.binding = binding
        return viewHolder
    }

    init {
        val dataBean: ThemeInfo = activity.dataBean
        if (ListUtils.isNotEmpty(dataBean.detailPreviews)) {
            images = dataBean.detailPreviews
            useSecondaryList = true
        } else {
            images = dataBean.previews
            useSecondaryList = false
        }
        itemWidth = context.getResources().getDimension(R.dimen.theme_detail_image_thumb_width)
            .toInt()
        // Detail previews use a fixed ratio of the width, so a width of 100 px gives 46 px; other
        // previews use their own dimension resource.
        itemHeight =
            if (useSecondaryList) (itemWidth * 0.46153846f).toInt() else context.getResources()
                .getDimension(R.dimen.theme_detail_image_thumb_height).toInt()
        gapSize = context.getResources().getDimension(R.dimen.space_middle_to_s).toInt()
        padding = context.getResources().getDimension(R.dimen.space_auto_to_m).toInt()
        // Created last in init, after every size field has been set.
        helper = ThumbnailItemDecoration(this)
    }
}
