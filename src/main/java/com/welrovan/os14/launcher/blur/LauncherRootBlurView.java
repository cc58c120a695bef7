package com.welrovan.os14.launcher.blur;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.view.View;
import java.lang.ref.WeakReference;

/**
 * A full-screen layer over the home screen, in the drag layer, that shows the blurred wallpaper (or a dim
 * colour) behind a panel or a dragged view.
 */
public class LauncherRootBlurView extends FrameLayout {
    /** The view dragged over this layer, if any. */
    public WeakReference<View> mDragViewWeak;

    public LauncherRootBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the blurred background at once, at full opacity. */
    public void setBackgroundDrawableNoAnimator(Drawable drawable) {
        if (drawable != null) {
            drawable.setAlpha(255);
        }
        setBackground(drawable);
    }
}
