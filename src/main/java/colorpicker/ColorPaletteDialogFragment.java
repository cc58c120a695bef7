package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A dialog of colour swatches (the shape fill colour, ClickHandler 5). Its arguments: "title_id" (a string),
 * "columns", "size". A tap on a swatch selects it, tells listener and closes the dialog.
 */
public class ColorPaletteDialogFragment extends DialogFragment {
    public static final int[] DEFAULT_COLORS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFF8BC34A,
            0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E, 0xFF607D8B, 0xFF000000, 0xFFFFFFFF, 0xFFFF5722};

    public int[] colors = DEFAULT_COLORS;
    /** The selected colour, 0 (fully transparent) for none. */
    public int selectedColor = 0;
    public ColorPalette palette;
    public ColorPickerCallback listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        palette = new ColorPalette(getActivity(), this, args.getInt("columns", 4));
        palette.drawPalette(selectedColor, colors);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(palette);
        if (args.getInt("title_id", 0) != 0) {
            builder.setTitle(args.getInt("title_id"));
        }
        return builder.create();
    }

    void onSwatchClick(int color) {
        selectedColor = color;
        if (palette != null) {
            palette.drawPalette(color, colors);
        }
        if (listener != null) {
            listener.onColorSelected(color);
        }
        dismiss();
    }
}
