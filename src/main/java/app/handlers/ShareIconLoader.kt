package app.handlers

import android.graphics.drawable.BitmapDrawable
import com.welrovan.theme.store.ThemePreviewActivity
import icon.RenderOptions
import theme.ShareUtils

/**
 * Draws the preview's cached icons again with the theme's current settings (after the shape editor closes):
 * each entry with its own icon gets the themed one, from the blur renderer or the theme's icon drawer.
 */
class ShareIconLoader(val activity: ThemePreviewActivity) {
    fun load() {
        val renderOptions = RenderOptions(activity, ShareUtils.dpToPx(activity, 48.0f))
        val themeUtil = activity.themeUtil
        for (target in ThemePreviewActivity.previewCache) {
            val icon = BitmapDrawable(activity.resources, target.defaultBitmap ?: continue)
            target.bitmap = if (themeUtil.useBlurEffect) {
                themeUtil.blurRenderer.render(activity, icon, target.title, renderOptions, false, -15584170, ArrayList(), ArrayList())
            } else {
                ShareUtils.buildIcon(themeUtil.renderIcon(activity, icon, target.key, target.title), activity)
            }
        }
    }
}
