/*
 * Holds typed references to the two AnalogClock views and their ConstraintLayout so callers reach
 * them without lookups; each reference is final and set once in the constructor.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.AnalogClock;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of the two-clock widget layout (lib_clock_widget_layout): two analog clocks in a ConstraintLayout. */
public abstract class LibClockWidgetLayoutBinding extends ViewDataBinding {
    public final AnalogClock analogClock1;
    public final AnalogClock analogClock2;
    public final ConstraintLayout analogClockRoot;

    protected LibClockWidgetLayoutBinding(Object bindingComponent, View root, AnalogClock analogClock1,
                                          AnalogClock analogClock2, ConstraintLayout analogClockRoot) {
        // Zero local observable fields, so the base class watches no object for this layout.
        super(bindingComponent, root, 0);
        this.analogClock1 = analogClock1;
        this.analogClock2 = analogClock2;
        this.analogClockRoot = analogClockRoot;
    }
}
