/*
 * A bottom-sheet dialog that holds a hue picker and a saturation picker and sends both views'
 * color events to one callback. The dialog's background dim is lowered, and the views are found
 * only once the inflated layout exists.
 */
package com.android.customization.model.color

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.adapter.MultiCallback
import app.ui.colorswatch.OnColorSelectedListener
import com.android.colorpicker.ColorPickHueView
import com.android.colorpicker.ColorPickSatView

class ColorPickerDialogFragment : BottomSheetDialogFragment {
    var listener: OnColorSelectedListener? = null

    lateinit var colorHubView : ColorPickHueView
    lateinit var colorSatView : ColorPickSatView

    /**
     * The layout id is passed to the fragment base, which inflates it in onCreateView.
     */
    constructor(layoutId: Int) : super(layoutId) {
    }

    // The system rebuilds the sheet after a rotation or a process restore through this one.
    constructor() : this(R.layout.my_bottom_sheet_fragment)

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val onCreateDialog = super.onCreateDialog(bundle)
        // The dim is 0.1, so the screen behind the sheet stays mostly visible.
        onCreateDialog.window!!.setDimAmount(0.1f)
        return onCreateDialog
    }


    public override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The super call inflates the constructor's layout, and the views are looked up only if a
        // view was created.
        val onCreateView: View? = super.onCreateView(inflater, viewGroup, bundle)
        if (onCreateView != null) {
            this.colorHubView = onCreateView.findViewById<ColorPickHueView>(2131362939)!!
            this.colorSatView = onCreateView.findViewById<ColorPickSatView>(2131361935)!!

            // Both views share one callback instance, so hue and saturation changes arrive at the
            // same place.
            var multiCallback = MultiCallback(this, 4)
            this.colorHubView.colorListener=multiCallback
            this.colorSatView.colorListener=multiCallback
        }
        return onCreateView
    }
}
