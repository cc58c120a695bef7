package colorpicker;

/** Hears the colour picked in a ColorPaletteDialogFragment. */
public interface ColorPickerCallback {
    void onColorSelected(int color);
}
