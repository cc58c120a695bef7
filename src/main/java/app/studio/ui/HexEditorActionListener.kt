/*
 * Applies a typed hex color when editor action 6 arrives, hiding the keyboard first. Any other
 * action returns false, so default handling still runs.
 */
package app.studio.ui

import android.graphics.Color
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView

class HexEditorActionListener(
    private val fragment: ColorPickerDialog,
    private val picker: ColorPickerView
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == 6) {
            (v.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(v.windowToken, 0)
            val hexString = fragment.mHexVal.text.toString()
            try {
                // Only input of 6 to 9 characters is parsed; "#FF00FF00" has 9. On success the
                // dialog stores the color and the picker is synced to it.
                if (hexString.length > 5 && hexString.length < 10) {
                    val color = ColorPickerPreference.b(hexString)
                    fragment.a(color)
                    picker.d(color, true)
                    return true
                }
            } catch (e: IllegalArgumentException) {
            }
            // Mark the input as invalid
            fragment.mHexVal.setTextColor(Color.RED)
            return true
        }
        return false
    }
}
