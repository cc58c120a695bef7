/*
 * Binds theme entries from the detail activity's items list into a two-column grid of cards. Each
 * card shows a rounded preview, a badge, a name and a like count. The adapter creates its own grid
 * layout manager and a spacing decoration that reads back its context. Like state is read through
 * ThemeUtils on every bind, and taps go to separate like and card listeners.
 */
package app.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.ModeClickListener
import com.welrovan.theme.R
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.databinding.ThemeLatestViewItemBinding
import image.RoundImageTransform

class ThemeDetailAdapter(val activity: ThemeDetailActivity, val context: Context) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Two spans. ThemeDetailItemDecoration depends on this, treating even positions as the left
     * column.
     */
    val layoutManager = GridLayoutManager(context, 2)
    val itemDecoration = ThemeDetailItemDecoration(activity, this)

    override fun getItemCount(): Int = activity.items.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as ThemeLatestViewItemBinding
        holder.itemView.layoutParams
        val info = activity.items[position]
        
        // Only entries with a preview URL start a Glide load, which is scoped to the activity and
        // rounded by RoundImageTransform.
        if (info.previewUrl != null) {
            val iv = binding.previewImage
            Glide.with(activity).load(info.previewUrl).transform(RoundImageTransform(iv)).into(iv)
        }
        // The badge shows only when newHotTag is exactly 1.
        binding.badge.visibility = if (info.newHotTag == 1) View.VISIBLE else View.GONE
        
        // The stored like count is kept only if it equals info.likeCount or is one more. Any other
        // difference resets it to info.likeCount and saves it. With info.likeCount 10, a stored 11 stays
        // 11, while a stored 14 becomes 10.
        var count = ThemeUtils.getLikeCount(context, info.likeCount, info.name)
        if (count - info.likeCount != 0 && count - info.likeCount != 1) {
            count = info.likeCount
            ThemeUtils.setLikeCount(context, count, info.name)
        }
        binding.countText.text = count.toString()
        
        // Both the selected state and the heart icon follow the stored like flag for this theme
        // name.
        val liked = ThemeUtils.isLiked(context, info.name)
        binding.likeIcon.isSelected = liked
        binding.likeIcon.setImageResource(if (ThemeUtils.isLiked(context, info.name)) R.drawable.ic_heart_full else R.drawable.ic_heart)
        binding.nameText.text = info.name
        
        // Separate listeners for like taps and card taps are built on each bind around this entry.
        binding.likeButton.setOnClickListener(ThemeDetailClickListener(this, info, binding, 0))
        binding.root.setOnClickListener(ModeClickListener(4, this, info))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The
        // binding is stored on the holder so onBindViewHolder can cast it back.
        val binding = DataBindingUtil.inflate<ThemeLatestViewItemBinding>(LayoutInflater.from(context), R.layout.theme_latest_view_item, parent, false)
        val vh = BindingViewHolder(binding.root)
        vh.binding = binding
        return vh
    }
}
