/*
 * Exposes the hour, minute and second hand ImageViews of four clocks as public final fields, three
 * per clock numbered 1 to 4, set once by the constructor. Unlike the 4x2 binding, it has no dial,
 * container or root fields and no static bind helper.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** The iOS world-clock widget, 4x4: the hands of four clocks (layout clock_widget_ios_4x4). */
public abstract class ClockWidgetIos4x4Binding extends ViewDataBinding {
    public final ImageView clockHour1;
    public final ImageView clockMinute1;
    public final ImageView clockSecond1;
    public final ImageView clockHour2;
    public final ImageView clockMinute2;
    public final ImageView clockSecond2;
    public final ImageView clockHour3;
    public final ImageView clockMinute3;
    public final ImageView clockSecond3;
    public final ImageView clockHour4;
    public final ImageView clockMinute4;
    public final ImageView clockSecond4;

    /**
     * Parameters must arrive grouped by clock as hour, minute, second; since every parameter has
     * the ImageView type, a swap would compile and put one hand's view into another hand's field.
     */
    protected ClockWidgetIos4x4Binding(Object bindingComponent, View root, int localFieldCount, ImageView clockHour1, ImageView clockMinute1, ImageView clockSecond1, ImageView clockHour2, ImageView clockMinute2, ImageView clockSecond2, ImageView clockHour3, ImageView clockMinute3, ImageView clockSecond3, ImageView clockHour4, ImageView clockMinute4, ImageView clockSecond4) {
        super(bindingComponent, root, localFieldCount);
        this.clockHour1 = clockHour1;
        this.clockMinute1 = clockMinute1;
        this.clockSecond1 = clockSecond1;
        this.clockHour2 = clockHour2;
        this.clockMinute2 = clockMinute2;
        this.clockSecond2 = clockSecond2;
        this.clockHour3 = clockHour3;
        this.clockMinute3 = clockMinute3;
        this.clockSecond3 = clockSecond3;
        this.clockHour4 = clockHour4;
        this.clockMinute4 = clockMinute4;
        this.clockSecond4 = clockSecond4;
    }
}
