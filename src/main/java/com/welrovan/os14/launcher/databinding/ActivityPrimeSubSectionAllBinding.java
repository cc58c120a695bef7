/*
 * Keeps the row's one view, a TextView from the generated subclass, as a final field read without
 * a lookup.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of one offer row of the subscription screen. */
public abstract class ActivityPrimeSubSectionAllBinding extends ViewDataBinding {
    public final TextView primeSubAll;

    protected ActivityPrimeSubSectionAllBinding(Object bindingComponent, View root, int localFieldCount, TextView primeSubAll) {
        super(bindingComponent, root, localFieldCount);
        // The subclass passes its slot 0 here, the row's root view.
        this.primeSubAll = primeSubAll;
    }
}
