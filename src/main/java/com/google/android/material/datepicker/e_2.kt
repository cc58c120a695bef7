package com.google.android.material.datepicker

import android.view.View
import app.store2.ShapeSelectionFragment
import com.welrovan.theme.store.ThemePreviewActivity

/**
 * A tap on a theme screen's button; kind 3: the preview's customize button opens the shape editor
 * (ShapeSelectionFragment) over the preview, hiding the shape and apply buttons until it is closed (back, or
 * kind 7: the editor's done button).
 */
class e_2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> {
                val activity = target as ThemePreviewActivity
                val fragment = ShapeSelectionFragment()
                activity.fragment = fragment
                activity.binding.fragmentContainer.visibility = View.VISIBLE
                activity.binding.shapeButton.visibility = View.GONE
                activity.binding.applyButton.visibility = View.GONE
                activity.supportFragmentManager.beginTransaction()
                    .replace(activity.binding.fragmentContainer.id, fragment)
                    .commit()
            }
            // The shape editor's done button: the editor closes as on back, the preview keeps its choices.
            7 -> (target as ShapeSelectionFragment).requireActivity().onBackPressed()
        }
    }
}
