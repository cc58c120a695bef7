/*
 * Frame view that, when it handles a click, reports its stored selectedColor to the registered
 * OnColorSelectedListener. If no listener is set, the click is ignored.
 */
package app.ui.colorswatch;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class ColorSwatchView extends FrameLayout implements View.OnClickListener {
    public int selectedColor;
    public OnColorSelectedListener colorListener;

    @Override
    public final void onClick(View view) {
        OnColorSelectedListener onColorSelectedListener = this.colorListener;
        if (onColorSelectedListener != null) {
            onColorSelectedListener.onColorSelected(this.selectedColor);
        }
    }

    public ColorSwatchView(Context context) {
        super(context);
    }
}
