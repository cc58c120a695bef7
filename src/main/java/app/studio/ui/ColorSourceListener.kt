/*
 * Switches the dialog's current entry between a fixed color, which shows the picker, and a source
 * color, which hides it.
 */
package app.studio.ui

import android.view.View
import android.widget.RadioGroup
import com.galnerel.edit.studio.bean.ColorInfo

class ColorSourceListener(private val fragment: ColorPickerDialog) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rb2) {
            fragment.binding.linearLayout.visibility = View.VISIBLE
            fragment.colorInfo.colorSource[fragment.position] = ColorInfo.FIXED
        } else if (checkedId == R.id.rb1) {
            fragment.binding.linearLayout.visibility = View.INVISIBLE
            fragment.colorInfo.colorSource[fragment.position] = ColorInfo.SOURCE
        }
        // Any other checked id changes nothing, but the listener is still notified.
        fragment.onColorChangeListener.invoke()
    }
}
