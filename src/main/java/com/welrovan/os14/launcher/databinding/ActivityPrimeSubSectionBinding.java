/*
 * Gives the subscription screen's binding its four included row bindings as final fields, so a
 * row's TextView is reached in two steps, as in primeSubAll.primeSubAll.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of the subscription screen: its four offer rows. */
public abstract class ActivityPrimeSubSectionBinding extends ViewDataBinding {
    public final ActivityPrimeSubSectionAllBinding primeSubAll;
    public final ActivityPrimeSubSectionRemoveadBinding primeSubRemoveAd;
    public final ActivityPrimeSubSectionUnlockThemeBinding primeSubUnlockTheme;
    public final ActivityPrimeSubSectionUnlockFeatureBinding primeSubUnlockFeature;

    protected ActivityPrimeSubSectionBinding(Object bindingComponent, View root, int localFieldCount,
                                             ActivityPrimeSubSectionAllBinding primeSubAll,
                                             ActivityPrimeSubSectionRemoveadBinding primeSubRemoveAd,
                                             ActivityPrimeSubSectionUnlockThemeBinding primeSubUnlockTheme,
                                             ActivityPrimeSubSectionUnlockFeatureBinding primeSubUnlockFeature) {
        // The subclass passes four as the field count, with the rows cast from its mapped slots 1
        // to 4.
        super(bindingComponent, root, localFieldCount);
        // The rows are kept as given; the subclass then marks each as contained, so their rebinds
        // go through it.
        this.primeSubAll = primeSubAll;
        this.primeSubRemoveAd = primeSubRemoveAd;
        this.primeSubUnlockTheme = primeSubUnlockTheme;
        this.primeSubUnlockFeature = primeSubUnlockFeature;
    }
}
