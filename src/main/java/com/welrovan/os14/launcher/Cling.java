package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A first-run hint over the home screen, with a dim scrim beside it in its parent (Folder$10 stacks an open folder between the two). */
public class Cling extends FrameLayout {
    private final View mScrim;

    public Cling(Context context) {
        super(context);
        mScrim = new View(context);
        mScrim.setBackgroundColor(0x99000000);
    }

    /** Puts the scrim over the other views of the cling's parent; what is brought to the front after it shows above it. */
    public void bringScrimToFront() {
        if (mScrim.getParent() == null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).addView(mScrim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mScrim.bringToFront();
    }
}
