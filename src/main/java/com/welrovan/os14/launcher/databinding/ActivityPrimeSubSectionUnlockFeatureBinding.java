/*
 * Keeps this offer row's one TextView as a final field, supplied by the generated subclass, so
 * callers need no lookup.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of one offer row of the subscription screen. */
public abstract class ActivityPrimeSubSectionUnlockFeatureBinding extends ViewDataBinding {
    public final TextView primeSubUnlockFeature;

    protected ActivityPrimeSubSectionUnlockFeatureBinding(Object bindingComponent, View root, int localFieldCount, TextView primeSubUnlockFeature) {
        super(bindingComponent, root, localFieldCount);
        // Set once, here, from the row's root view.
        this.primeSubUnlockFeature = primeSubUnlockFeature;
    }
}
