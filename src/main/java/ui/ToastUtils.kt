package ui

import android.content.Context
import android.widget.Toast

/** Toasts of the icon studio. */
object ToastUtils {
    /** A toast of text shown for duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
    @JvmStatic
    fun makeText(context: Context, duration: Int, text: CharSequence): Toast = Toast.makeText(context, text, duration)
}
