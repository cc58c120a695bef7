package app.handlers

import android.view.View
import com.welrovan.theme.R
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.databinding.ThemeLatestViewItemBinding
import model.ThemeInfo

/**
 * The like button of a recommended theme on the detail screen (kind 0): a tap likes or unlikes it, moves its
 * stored count by one and shows the new count and heart.
 */
class ThemeDetailClickListener(
    val adapter: ThemeDetailAdapter,
    val info: ThemeInfo,
    val binding: ThemeLatestViewItemBinding,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = adapter.context
        val liked = !ThemeUtils.isLiked(context, info.name)
        val count = ThemeUtils.getLikeCount(context, info.likeCount, info.name) + if (liked) 1 else -1
        ThemeUtils.saveLikeState(context, info.name, liked)
        ThemeUtils.setLikeCount(context, count, info.name)
        binding.countText.text = count.toString()
        binding.likeIcon.isSelected = liked
        binding.likeIcon.setImageResource(if (liked) R.drawable.ic_heart_full else R.drawable.ic_heart)
    }
}
