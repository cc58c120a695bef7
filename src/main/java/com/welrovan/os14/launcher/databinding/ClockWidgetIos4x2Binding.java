/*
 * Exposes the views of a four-clock widget layout as public final fields, filled once by the
 * constructor from views the generated subclass finds. Each of the four clocks contributes a
 * FrameLayout container plus dial, hour, minute and second ImageViews, numbered 1 to 4 in the
 * field names, and the root LinearLayout is kept as well. The static bind attaches a binding to an
 * already inflated view of that layout.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/** The iOS world-clock widget, 4x2: four clocks with dial and hands (layout clock_widget_ios_4x2). */
public abstract class ClockWidgetIos4x2Binding extends ViewDataBinding {
    /**
     * Root view of the layout; the subclass passes the same object the binding was built on, so
     * this is not a separate child.
     */
    public final LinearLayout iosClockParent;
    public final FrameLayout iosClockContainer1;
    public final ImageView clockDial1;
    public final ImageView clockHour1;
    public final ImageView clockMinute1;
    public final ImageView clockSecond1;
    public final FrameLayout iosClockContainer2;
    public final ImageView clockDial2;
    public final ImageView clockHour2;
    public final ImageView clockMinute2;
    public final ImageView clockSecond2;
    public final FrameLayout iosClockContainer3;
    public final ImageView clockDial3;
    public final ImageView clockHour3;
    public final ImageView clockMinute3;
    public final ImageView clockSecond3;
    public final FrameLayout iosClockContainer4;
    public final ImageView clockDial4;
    public final ImageView clockHour4;
    public final ImageView clockMinute4;
    public final ImageView clockSecond4;

    /**
     * Fields are assigned in parameter order, so callers must pass views clock by clock from 1 to
     * 4, each as container, dial, hour, minute, second; a shifted argument would put one hand's
     * view into another hand's field.
     */
    protected ClockWidgetIos4x2Binding(Object bindingComponent, View root, int localFieldCount, LinearLayout iosClockParent, FrameLayout iosClockContainer1, ImageView clockDial1, ImageView clockHour1, ImageView clockMinute1, ImageView clockSecond1, FrameLayout iosClockContainer2, ImageView clockDial2, ImageView clockHour2, ImageView clockMinute2, ImageView clockSecond2, FrameLayout iosClockContainer3, ImageView clockDial3, ImageView clockHour3, ImageView clockMinute3, ImageView clockSecond3, FrameLayout iosClockContainer4, ImageView clockDial4, ImageView clockHour4, ImageView clockMinute4, ImageView clockSecond4) {
        super(bindingComponent, root, localFieldCount);
        this.iosClockParent = iosClockParent;
        this.iosClockContainer1 = iosClockContainer1;
        this.clockDial1 = clockDial1;
        this.clockHour1 = clockHour1;
        this.clockMinute1 = clockMinute1;
        this.clockSecond1 = clockSecond1;
        this.iosClockContainer2 = iosClockContainer2;
        this.clockDial2 = clockDial2;
        this.clockHour2 = clockHour2;
        this.clockMinute2 = clockMinute2;
        this.clockSecond2 = clockSecond2;
        this.iosClockContainer3 = iosClockContainer3;
        this.clockDial3 = clockDial3;
        this.clockHour3 = clockHour3;
        this.clockMinute3 = clockMinute3;
        this.clockSecond3 = clockSecond3;
        this.iosClockContainer4 = iosClockContainer4;
        this.clockDial4 = clockDial4;
        this.clockHour4 = clockHour4;
        this.clockMinute4 = clockMinute4;
        this.clockSecond4 = clockSecond4;
    }

    /**
     * Uses the default DataBindingComponent and this layout's resource id; the cast holds only
     * when the binding registered for that id is of this type.
     */
    public static ClockWidgetIos4x2Binding bind(View view) {
        return (ClockWidgetIos4x2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.clock_widget_ios_4x2);
    }
}
