/*
 * Wraps the platform's permission check and request for the two image-reading permissions. Each
 * check returns PERMISSION_GRANTED or PERMISSION_DENIED, and each request goes out under
 * REQUEST_CODE.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Storage permissions of the icon studio; results come back under request code 100. */
object PermissionHelper {
    const val REQUEST_CODE = 100

    /**
     * READ_MEDIA_IMAGES is the image permission on Android 13 and later.
     */
    @JvmStatic
    fun checkReadMediaImages(context: Context): Int =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)

    @JvmStatic
    fun checkReadExternalStorage(context: Context): Int =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>) {
        // The system dialog runs asynchronously, and the answer arrives later in the activity's
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
    }
}
