/*
 * Keeps this offer row's TextView as a final field, set once by the constructor from the view the
 * generated subclass maps, so callers read it directly.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of one offer row of the subscription screen. */
public abstract class ActivityPrimeSubSectionUnlockThemeBinding extends ViewDataBinding {
    public final TextView primeSubUnlockTheme;

    protected ActivityPrimeSubSectionUnlockThemeBinding(Object bindingComponent, View root, int localFieldCount, TextView primeSubUnlockTheme) {
        super(bindingComponent, root, localFieldCount);
        this.primeSubUnlockTheme = primeSubUnlockTheme;
    }
}
