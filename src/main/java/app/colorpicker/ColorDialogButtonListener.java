/*
 * Copies the picker layout's colour into the palette dialog when a dialog button is pressed,
 * reading it at click time; other kinds do nothing.
 */
package app.colorpicker;

import android.content.DialogInterface;

import com.liveeffectlib.colorpicker.ColorPickerLayout;

/** The custom-colour panel's OK (kind 0): the panel's colour becomes the palette dialog's selected colour. */
public final class ColorDialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ColorPaletteDialogFragment paletteDialog;
    public final ColorPickerLayout layout;

    public ColorDialogButtonListener(int kind, ColorPaletteDialogFragment paletteDialog, ColorPickerLayout layout) {
        this.kind = kind;
        this.paletteDialog = paletteDialog;
        this.layout = layout;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked button (which) is not checked, so any button this listener is set on copies
        // the colour.
        if (kind == 0) {
            paletteDialog.selectedColor = layout.color;
        }
    }
}
