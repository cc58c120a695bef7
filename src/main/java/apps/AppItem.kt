package apps

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.UserHandle

/**
 * One launchable activity as the icon studio lists it: label, plain icon bitmap, package name
 * (iconName), user, launch intent and component. iconDrawable is the app's own icon drawable that
 * the studio renders from; it takes no part in equality. Java reads the fields directly.
 */
data class AppItem(
    @JvmField val name: String,
    @JvmField val icon: Bitmap?,
    @JvmField val iconName: String,
    @JvmField val user: UserHandle?,
    @JvmField val intent: Intent,
    @JvmField val componentName: ComponentName,
) {
    @JvmField
    var iconDrawable: Drawable? = null

    /** Picked in the app-picking screen (SelectAppsActivity); no part of equality. */
    @JvmField
    var selected: Boolean = false
}
