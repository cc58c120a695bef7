package util

import android.os.Build

object WorkManagerUtils {
    /** Runtime permissions exist (Android 6 and later). */
    @JvmStatic
    val isPermissionCheckEnabled: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** Android 13 and later, where images are read with READ_MEDIA_IMAGES. */
    @JvmStatic
    val isAtLeastTiramisu: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
