/*
 * Keeps this offer row's one TextView, given by the generated subclass, as a final field that
 * callers read directly.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of one offer row of the subscription screen. */
public abstract class ActivityPrimeSubSectionRemoveadBinding extends ViewDataBinding {
    public final TextView primeSubRemoveAd;

    protected ActivityPrimeSubSectionRemoveadBinding(Object bindingComponent, View root, int localFieldCount, TextView primeSubRemoveAd) {
        super(bindingComponent, root, localFieldCount);
        // The subclass passes its slot 0 here, the row's root view.
        this.primeSubRemoveAd = primeSubRemoveAd;
    }
}
