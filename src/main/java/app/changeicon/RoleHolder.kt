package app.changeicon

import app.cache.LockEntry
import app.handlers.RippleCompleteListener
import app.studio.ui.BackgroundFragment
import app.studio.ui.BlurFragment
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.ThemeTabActivity
import listeners.OnValueChangeListener

/**
 * Seekbar listener of the icon studio's sheets; kind names the sheet: 26 the background
 * shape, 27 the logo blur. Each
 * value undoes the shift the sheet applied when it filled the seekbar.
 * Kind 11 is the pool of released write locks (at most 10 kept) of app.ui.Holder's lock map.
 * Made with an ad slot and a listener, it is the reward listener of a rewarded ad shown from that slot.
 * Kind 15: the "favorites" tab of ThemeTabActivity was tapped (its ripple ended): that page is shown.
 */
class RoleHolder(val target: Any?, val kind: Int) : OnValueChangeListener, OnUserEarnedRewardListener,
    RippleCompleteListener {
    constructor(kind: Int) : this(ArrayDeque<LockEntry>(), kind)

    constructor(slot: Any?, listener: com.bumptech.glide.g?) : this(slot, 0) {
        rewardListener = listener
    }

    var rewardListener: com.bumptech.glide.g? = null

    /** The user watched the ad to the end: the listener gets its reward. */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        rewardListener?.onAdReward()
    }

    override fun onComplete(rippleView: RippleView) {
        if (kind == 15) (target as ThemeTabActivity).selectPage(1)
    }

    /** Kind 11: keeps a released lock entry for reuse while fewer than 10 are pooled. */
    fun releaseBuffer(entry: LockEntry) {
        @Suppress("UNCHECKED_CAST")
        val pool = target as ArrayDeque<LockEntry>
        synchronized(pool) {
            if (pool.size < 10) {
                pool.addLast(entry)
            }
        }
    }

    override fun onValueChanged(name: String, progress: Int) {
        when (kind) {
            26 -> {
                val background = (target as BackgroundFragment).background
                when (name) {
                    "angle" -> background.rotation = progress - 180f
                    "move_x" -> background.offset.dx = (progress - 50) / 100f
                    "move_y" -> background.offset.dy = (progress - 50) / 100f
                    "scale" -> background.size = progress / 100f
                }
            }
            27 -> {
                val blur = (target as BlurFragment).blur
                when (name) {
                    "angle" -> blur.angle = progress - 180f
                    "move_x" -> blur.offsetX = progress - 50f
                    "move_y" -> blur.offsetY = progress - 50f
                    "scale" -> blur.size = progress / 100f
                }
            }
        }
    }

    /** Kind 29 (target: a context): a removed framed widget's (8087) entry, under its id in "rahmen_widget_pref", goes. */
    fun removeEntry(context: android.content.Context, id: Int) {
        context.getSharedPreferences("rahmen_widget_pref", android.content.Context.MODE_PRIVATE).edit()
            .remove(id.toString()).commit()
    }
}
