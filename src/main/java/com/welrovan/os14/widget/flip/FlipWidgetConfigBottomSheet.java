package com.welrovan.os14.widget.flip;

import android.preference.PreferenceManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The flip clock widget's style sheet: the style picked in it is applied to the widget
 * (ClickDispatcher 2, through FlipConfigAction) and the sheet closes.
 */
public class FlipWidgetConfigBottomSheet extends BottomSheetDialogFragment {
    public int appWidgetId;
    public int selectedStyle;

    public static int getSelectedStyle(FlipWidgetConfigBottomSheet sheet) {
        return sheet.selectedStyle;
    }

    /** Keeps the style for the sheet's widget (key flip_widget_style_<id>). */
    public static void applyStyle(FlipWidgetConfigBottomSheet sheet, int style) {
        PreferenceManager.getDefaultSharedPreferences(sheet.requireContext()).edit()
                .putInt("flip_widget_style_" + sheet.appWidgetId, style).apply();
    }

    public static void dismissSheet(FlipWidgetConfigBottomSheet sheet) {
        sheet.dismiss();
    }
}
