/*
 * Gives typed references to the search page's views without lookups; four of them are plain Views,
 * and only the parent, the search container and the shadow carry narrower types. All are final and
 * set once by the constructor.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.slidingmenu.lib.BlurConstraintLayout;

/** The launcher's search page (layout search). */
public abstract class SearchBinding extends ViewDataBinding {
    public final View background;
    public final View overlay;
    /**
     * Typed as BlurConstraintLayout from the sliding-menu library, so its own methods are
     * reachable without a cast.
     */
    public final BlurConstraintLayout parent;
    public final RelativeLayout searchContainer;
    public final FrameLayout shadow;
    public final View header;
    public final View footer;

    protected SearchBinding(Object bindingComponent, View root,
            View background, View overlay, BlurConstraintLayout parent, RelativeLayout searchContainer,
            FrameLayout shadow, View header, View footer) {
        super(bindingComponent, root, 0);
        this.background = background;
        this.overlay = overlay;
        this.parent = parent;
        this.searchContainer = searchContainer;
        this.shadow = shadow;
        this.header = header;
        this.footer = footer;
    }
}
