/*
 * Connects a colour-picker panel to the palette dialog it serves; all four fields are set once at
 * construction and read only when the button is tapped.
 */
package app.themestore;

import android.view.View;

import app.palette.ThemeColorDialogFragment;

import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.welrovan.os14.launcher.dialog.MaterialDialog;

/** The custom-colour panel's OK (kind 2): the panel's colour becomes the theme palette's selected colour, and the panel closes. */
public final class DialogActionListener implements View.OnClickListener {
    public final ThemeColorDialogFragment paletteDialog;
    public final int kind;
    public final ColorPickerLayout layout;
    public final MaterialDialog dialog;

    public DialogActionListener(ThemeColorDialogFragment paletteDialog, int kind, ColorPickerLayout layout, MaterialDialog dialog) {
        this.paletteDialog = paletteDialog;
        this.kind = kind;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only kind 2 acts, and the colour is stored before the dismiss, so the palette already
        // holds it when the panel closes.
        if (kind == 2) {
            paletteDialog.selectedColor = layout.color;
            dialog.dismiss();
        }
    }
}
