/*
 * Builds a grid of round colour swatches, at least one column wide. Each drawPalette call clears
 * and rebuilds all the swatches and rings any that match the selected colour. A tap passes that
 * swatch's colour to the owning dialog's onSwatchClick, which redraws the grid.
 */
package colorpicker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

/** The swatches of a ColorPaletteDialogFragment, in columns; the selected one has a white ring. */
public final class ColorPalette extends GridLayout {
    private final ColorPaletteDialogFragment dialog;

    public ColorPalette(Context context, ColorPaletteDialogFragment dialog, int columns) {
        super(context);
        this.dialog = dialog;
        setColumnCount(Math.max(1, columns));
    }

    /** Lays out one swatch per colour, selected marking the picked one (0: none). */
    public void drawPalette(int selected, int[] colors) {
        removeAllViews();
        // The swatch side is 48dp in pixels, which is 144 on a density-3 screen.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int color : colors) {
            View swatch = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            if (color == selected) {
                // The ring is a twelfth of the side, so 12 px when the side is 144.
                circle.setStroke(size / 12, 0xFFFFFFFF);
            }
            swatch.setBackground(circle);
            swatch.setOnClickListener(v -> dialog.onSwatchClick(color));
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            addView(swatch, params);
        }
    }
}
