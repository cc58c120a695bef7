package apps

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.UserHandle

/**
 * One launchable activity as the icon studio lists it: label, plain icon bitmap, package name
 * (iconName), user, launch intent and component. iconDrawable is the app's own icon drawable that
 * the studio renders from; it takes no part in equality.
 */
data class AppItem(
    val name: String,
    val icon: Bitmap?,
    val iconName: String,
    val user: UserHandle?,
    val intent: Intent,
    val componentName: ComponentName,
) {
    var iconDrawable: Drawable? = null
}
