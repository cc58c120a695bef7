/*
 * Gives typed access to the offer panel's views, grouped as the get-VIP control and the
 * watch-a-video reward controls inside one ConstraintLayout. PrimeGuideActivityBinding holds an
 * instance of this type as its primeGuideContainer field, so the activity's binding reaches these
 * views through that field.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** The prime guide's offer: the get-VIP button and the watch-a-video reward (layout prime_guide_dialog_layout). */
public abstract class PrimeGuideDialogLayoutBinding extends ViewDataBinding {
    public final FrameLayout getVip;
    public final ConstraintLayout primeGuideContainer;
    public final TextView watchButton;
    public final ImageView watchButtonGot;
    public final FrameLayout watchLayout;
    public final TextView watchVideoCount;

    protected PrimeGuideDialogLayoutBinding(Object bindingComponent, View root,
            FrameLayout getVip, ConstraintLayout primeGuideContainer, TextView watchButton, ImageView watchButtonGot,
            FrameLayout watchLayout, TextView watchVideoCount) {
        // No observed fields: these views are only held, never bound to data.
        super(bindingComponent, root, 0);
        this.getVip = getVip;
        this.primeGuideContainer = primeGuideContainer;
        this.watchButton = watchButton;
        this.watchButtonGot = watchButtonGot;
        this.watchLayout = watchLayout;
        this.watchVideoCount = watchVideoCount;
    }
}
