/*
 * Routes each frame's animated Float to one of five targets picked by actionId, casting the
 * untyped outer to the type that case needs, so an id paired with the wrong outer throws
 * ClassCastException. Case 0 fades the hotseat page indicator and the workspace, cases 1 and 2
 * shift a folder preview's current page items and redraw its icon, case 3 sets a blur opacity, and
 * any other id drives a ripple.
 */
package com.welrovan.os14.launcher

import android.animation.ValueAnimator
import com.welrovan.os14.launcher.blur.BlurDrawable

class Launcher62(private val outer: Any, val actionId: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (actionId) {
            0 -> {
                val alpha = animation.animatedValue as Float
                val launcher = outer as Launcher
                if (launcher.mWorkspace != null) {
                    launcher.mWorkspace.setHotseatPageIndicatorAlpha(alpha)
                     // The Y translation is held at 0 while only the alpha follows the animation.
                     launcher.mWorkspace.setWorkspaceYTranslationAndAlpha(0.0f, alpha)
                }
                return
            }
            1 -> {
                val progress = animation.animatedValue as Float
                val launcher = outer as FolderPreviewStyleProvider.FolderPreviewStyleGrid2Provider
                launcher.mCurrentPageItemsTransX = progress
                launcher.mFolderIcon.invalidate()
                return
            }
            2 -> {
                val progress = animation.animatedValue as Float
                val launcher = outer as FolderPreviewStyleProvider.FolderPreviewStyleGrid3Provider
                launcher.mCurrentPageItemsTransX = progress
                launcher.mFolderIcon.invalidate()
                return
            }
            3 -> {
                // Maps 0..1 to 0..255 and truncates, so a value of 0.5 gives 127.
                val alpha = (255.0f * (animation.animatedValue as Float)).toInt()
                val launcher = outer as BlurDrawable
                launcher.setOpacity(alpha)
                launcher.invalidateSelf()
                return
            }
            else -> {
                val progress = animation.animatedValue as Float
                val launcher = outer as RippleAnimView
                RippleAnimView.setRadius(launcher, (progress * RippleAnimView.getMaxRadius(launcher)).toInt())
                // Alpha falls linearly from 42 to 0, so progress 0.5 gives 21.
                RippleAnimView.setAlphaValue(launcher, (((1.0f - progress) * 42.0f) + (0.0f * progress)).toInt())
                launcher.invalidate()
                return
            }
        }
    }
}
