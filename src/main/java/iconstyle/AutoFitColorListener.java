package iconstyle;

import app.widget.OptionClickListener;

/** The custom stroke colour where the auto-fit row comes before it (the other packages' order). */
public final class AutoFitColorListener extends StrokeColorListener {
    public AutoFitColorListener(OptionClickListener listener) {
        super(1, listener);
    }
}
