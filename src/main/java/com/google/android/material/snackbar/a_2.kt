package com.google.android.material.snackbar

import android.view.View
import app.studio.ui.OptionsItem
import app.studio.ui.TextureImageAdapter

/** Taps on list items; 6: a texture of the texture sheet is handed to its list's listener. */
class a_2(private val kind: Int, private val target: Any, private val item: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> (target as TextureImageAdapter).listener.invoke(item as OptionsItem)
        }
    }
}
