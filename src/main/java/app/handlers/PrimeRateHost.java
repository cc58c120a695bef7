package app.handlers;

import android.app.Activity;

/** An Application that may ask for a rating before a prime theme is offered; true when it showed its dialog. */
public interface PrimeRateHost {
    boolean showPrimeRateDialog(Activity activity);
}
