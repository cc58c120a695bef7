/*
 * Edits one entry of a ColorInfo, chosen by position, either as a fixed color set through a picker
 * and a hex field or as a color taken from the source. colorInfo, position and
 * onColorChangeListener must all be set before the view is created, and position must index both
 * hexCode and colorSource. The hex listener writes back through a(), which stores the color and
 * notifies, and ColorSourceListener switches the source. Clicking the new-color panel or the
 * button closes the dialog and notifies once more.
 */
package app.studio.ui

import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.binding.RadioGroupBindingBase
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPanelView
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView
import com.extra.preferencelib.preferences.colorpicker.g
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.galnerel.edit.studio.bean.ColorInfo
import java.util.Locale

class ColorPickerDialog : DialogFragment(), g, View.OnClickListener {

    lateinit var colorInfo: ColorInfo
    lateinit var mHexVal: EditText
    lateinit var mNewColor: ColorPickerPanelView
    lateinit var mOldColor: ColorPickerPanelView
    /**
     * Holds the hex field's default text color, captured in onCreateView, so a() can restore it
     * after invalid input has turned the text red.
     */
    var textColor = -1
    var position = 0
    lateinit var onColorChangeListener: () -> Unit

    lateinit var binding: RadioGroupBindingBase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // The area behind the dialog is not dimmed. The corner radius is 24dp converted to
            // pixels and truncated, so at density 2.75 it is 66 px.
            window.setDimAmount(0f)
            val msd = MaterialShapeDrawable()
            val radius = (24f * Resources.getSystem().displayMetrics.density).toInt()
            msd.setCornerSize(AbsoluteCornerSize(radius.toFloat()))
            msd.setFillColor(ColorStateList.valueOf(-13619152))
            window.setBackgroundDrawable(msd)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RadioGroupBindingBase.inflate(inflater, container, false)


        // Fixed colors show the picker, colors taken from the source hide it
        if (colorInfo.colorSource[position] == ColorInfo.FIXED || colorInfo.colorSource[position] == "normal") {
            binding.linearLayout.visibility = View.VISIBLE
            binding.radioGroup.check(R.id.rb2)
        } else {
            binding.linearLayout.visibility = View.INVISIBLE
            binding.radioGroup.check(R.id.rb1)
        }
        // The listener is attached after the initial check, so opening the dialog does not rewrite
        // the stored source.
        binding.radioGroup.setOnCheckedChangeListener(ColorSourceListener(this))
        val picker =
            binding.linearLayout.findViewById<ColorPickerView>(R.id.color_picker_view)!!

        mOldColor = binding.linearLayout.findViewById<ColorPickerPanelView>(R.id.old_color_panel)!!
        mNewColor = binding.linearLayout.findViewById<ColorPickerPanelView>(R.id.new_color_panel)!!
        mHexVal = binding.linearLayout.findViewById<EditText>(R.id.hex_val)!!
        mHexVal.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        textColor = mHexVal.getTextColors().getDefaultColor()
        mHexVal.setVisibility(View.VISIBLE)
        mHexVal.setOnEditorActionListener(
            HexEditorActionListener(this, picker)
        )
        picker.c()
        // Limits input to nine characters, which is enough for "#" plus eight hex digits.
        mHexVal.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(9)))
        mNewColor.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        picker.g = this
        // Throws IllegalArgumentException if the stored code at position is malformed.
        val color = Color.parseColor(colorInfo.hexCode[position])
        mOldColor.a(color)
        picker.d(color, true)
        return binding.root
    }

    override fun a(color: Int) {
        // The model stores lowercase hex and the field shows uppercase, so 0xFF00FF00 becomes
        // "#ff00ff00" in the model and "#FF00FF00" in the field.
        colorInfo.hexCode[position] = String.format("#%08x", color)
        mNewColor.a(color)
        mHexVal.setText(String.format("#%08x", color).uppercase(Locale.getDefault()))
        mHexVal.setTextColor(textColor)
        onColorChangeListener.invoke()
    }

    override fun onClick(v: View) {
        // Both the panel and the button close the dialog first and then notify the listener.
        dismiss()
        onColorChangeListener.invoke()
    }
}
