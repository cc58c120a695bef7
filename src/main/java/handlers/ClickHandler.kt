package handlers

import android.os.Handler
import android.os.Looper
import android.view.View

/** A main-thread handler serving a view; type says which of its owners' jobs it is (4: the switch widget). */
class ClickHandler(val owner: View, val type: Int) : Handler(Looper.getMainLooper())
