/*
 * Handles taps for three controls, chosen by mode: 0 broadcasts a request to apply the current
 * icon pack, 1 zooms the preview in one step, and any other mode moves the preview to the next
 * icon that is an XmlDrawable or has its component in the icon map. All the state it reads and
 * changes lives on MainActivity.
 */
package app.jalrovik.handlers

import android.content.Intent
import android.view.View
import com.galnerel.edit.studio.MainActivity
import app.pager.XmlDrawable
import ui.ToastUtils

class ActionClickListener(private val activity: MainActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = activity
        when (this.mode) {
            0 -> {
                if (activity.needsNewIconPack) {
                    ToastUtils.makeText(activity, 1, "需要先新建IconPack").show()
                } else {
                    // The broadcast goes only to this app's own package, and its extra carries the
                    // config title, which may be null.
                    Intent("apply_icon_pack").apply {
                        setPackage(activity.application.packageName)
                        putExtra("extra_icon_pack", activity.configFlow.value?.title)
                        activity.sendBroadcast(this)
                    }
                }
            }

            1 -> {
                var scale = activity.binding.previewImage.scaleX
                // Each tap adds 0.1 and caps the result at 2, the same upper bound the pinch
                // listener uses. For example, 1.95 becomes 2.05 and then 2.
                scale += 1 * 0.1f
                scale = if (scale > 2) 2f else scale
                activity.binding.zoomText.text = com.bumptech.glide.d_2.E(scale * 100).toString() + "%"
                activity.binding.previewImage.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(200)
                    .start()
            }

            else -> {
                if (activity.iconPacksFlow.value.isEmpty()) return

                if (activity.selectedIndex < activity.iconPacksHolder.value.size && activity.selectedIndex < 5) {
                    // indexOf returns -1 when the current preview is null or not in the list, so
                    // the search then starts at index 0.
                    val startIndex = activity.iconPacksHolder.value.indexOf(activity.previewFlow.value)
                    activity.previewFlow.value = activity.iconPacksHolder.value.subList(startIndex + 1, activity.iconPacksHolder.value.size)
                        .firstOrNull {
                            it.iconDrawable is XmlDrawable || activity.iconRepository.value.iconMap().containsKey(it.componentName.toString())
                        }
                    // Nothing after the current icon: start again from the first matching one
                    if (activity.previewFlow.value == null) {
                        activity.selectedIndex = 0
                        activity.previewFlow.value = activity.iconPacksHolder.value.firstOrNull {
                            it.iconDrawable is XmlDrawable || activity.iconRepository.value.iconMap().containsKey(it.componentName.toString())
                        }
                        return
                    }

                    // selectedIndex counts successful steps and wraps to 0 once it reaches 5,
                    // which keeps it inside the guard above.
                    ++activity.selectedIndex
                    if (activity.selectedIndex >= 5) activity.selectedIndex = 0
                }
            }
        }
    }
}
