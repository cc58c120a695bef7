/*
 * Strips every uppercase F and C from a TextView after each edit, e.g. "72F" becomes "72".
 */
package com.welrovan.os14.launcher.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class WeatherTemperatureWatcher(val view: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The watcher detaches before setting the text and reattaches afterwards, since setting
        // text inside afterTextChanged would otherwise call it again.
        view.removeTextChangedListener(this)
        var temText = view.text.toString()
        temText = temText.replace("F", "")
        temText = temText.replace("C", "")
        view.text = temText
        view.addTextChangedListener(this)
    }
}
