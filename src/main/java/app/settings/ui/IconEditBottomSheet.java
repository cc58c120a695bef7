package app.settings.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The icon edit sheet: its sliders start at index (the icon size in dp) and report to listener. */
public class IconEditBottomSheet extends BottomSheetDialogFragment {
    public int index;
    public IconSizeListener listener;
}
