package util

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.WindowManager
import android.widget.Toast

object ListUtils {
    /**
     * Tells the icon editor that the config it holds was changed: the editor keeps the config in
     * memory and redraws its preview on UPDATE_ICONS (the pack is written to disk on Save).
     */
    @JvmStatic
    fun saveConfig(context: Context) {
        context.sendBroadcast(Intent("UPDATE_ICONS").setPackage(context.packageName))
    }

    /** The same notice as saveConfig: an option of the icon editor changed, redraw the preview. */
    @JvmStatic
    fun refreshPreview(context: Context) = saveConfig(context)

    /** The same notice as saveConfig. */
    @JvmStatic
    fun notifyChange(context: Context) = saveConfig(context)

    /** The same notice as saveConfig. */
    @JvmStatic
    fun notifyConfigChanged(context: Context) = saveConfig(context)

    /** The same notice as saveConfig. */
    @JvmStatic
    fun refresh(context: Context) = saveConfig(context)

    /** True for a collection with at least one element; false for null or empty. */
    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = collection != null && !collection.isEmpty()

    /** True for null or an empty collection. */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /** Same as isNotEmpty. */
    @JvmStatic
    fun hasItems(collection: Collection<*>?): Boolean = isNotEmpty(collection)

    /** Same as isNotEmpty. */
    @JvmStatic
    fun hasEntries(collection: Collection<*>?): Boolean = isNotEmpty(collection)

    /** Same as isNotEmpty: a list of options is shown only when it holds something. */
    @JvmStatic
    fun isAvailable(collection: Collection<*>?): Boolean = isNotEmpty(collection)

    /** Makes the picker's preferences for a context (prefs.PreviewPrefs). */
    @JvmStatic
    fun getPrefsFactory(): prefs.PreviewPrefs.Factory = prefs.PreviewPrefs.Factory()

    /** The current time in milliseconds. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** Toast.makeText for a string resource. */
    @JvmStatic
    fun makeText(context: Context, resId: Int, duration: Int): Toast = Toast.makeText(context, resId, duration)

    /** Same as makeText. */
    @JvmStatic
    fun makeToast(context: Context, resId: Int, duration: Int): Toast = makeText(context, resId, duration)

    /**
     * Android 7.x (API 24/25) throws WindowManager.BadTokenException from the toast's own handler
     * when the window token is gone before the toast shows: wraps that handler so the exception
     * is caught there. Does nothing where the toast's internals cannot be reached.
     */
    @JvmStatic
    fun hookToast(toast: Toast) {
        try {
            val tnField = Toast::class.java.getDeclaredField("mTN")
            tnField.isAccessible = true
            val tn = tnField.get(toast) ?: return
            val handlerField = tn.javaClass.getDeclaredField("mHandler")
            handlerField.isAccessible = true
            val original = handlerField.get(tn) as? Handler ?: return
            handlerField.set(tn, object : Handler(original.looper) {
                override fun dispatchMessage(msg: Message) {
                    try {
                        original.dispatchMessage(msg)
                    } catch (e: WindowManager.BadTokenException) {
                        // the window of the toast is gone: nothing to show
                    }
                }
            })
        } catch (e: Exception) {
            // internals differ on this platform version
        }
    }
}
