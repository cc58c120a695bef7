package app.jalrovik.handlers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable

/** The launchable activities that the icon studio lists (MAIN/LAUNCHER), read from the package manager. */
class AppFilterUtils(private val context: Context) {

    /** One launchable activity: its label, application, component and icon. */
    class ActivityEntry(private val info: ResolveInfo, private val context: Context) {
        val label: CharSequence get() = info.loadLabel(context.packageManager)
        val applicationInfo: ApplicationInfo get() = info.activityInfo.applicationInfo
        val componentName: ComponentName get() = ComponentName(info.activityInfo.packageName, info.activityInfo.name)

        /** The activity's icon at the given screen density, else its label-less default. */
        fun getIcon(context: Context, densityDpi: Int): Drawable {
            val res = try {
                context.packageManager.getResourcesForApplication(applicationInfo)
            } catch (e: Exception) {
                null
            }
            val icon = info.iconResource
            if (res != null && icon != 0) {
                try {
                    res.getDrawableForDensity(icon, densityDpi, null)?.let { return it }
                } catch (e: Exception) {
                    // not in that density: the package manager's own icon below
                }
            }
            return info.loadIcon(context.packageManager)
        }
    }

    /** The launchable activities of the user's profile, in the package manager's order. */
    fun getActivityList(user: UserHandleUtils): List<ActivityEntry>? {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return context.packageManager.queryIntentActivities(intent, 0).map { ActivityEntry(it, context) }
    }

    companion object {
        @JvmStatic
        fun find(context: Context): AppFilterUtils = AppFilterUtils(context)
    }
}
