package app.data

import android.content.Context

/** Holds the application context for the icon studio's file lists. */
class JalroVikStore {
    var context: Context? = null
}
