package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The dock under the pages: one row of cells that stays while the pages scroll. */
public class Hotseat extends FrameLayout {
    private CellLayout mContent;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(DeviceProfile grid) {
        mContent = new CellLayout(getContext(), grid.numHotseatIcons, 1);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CellLayout getLayout() {
        return mContent;
    }

    /** The activity that shows this dock (its voice button, Folder$2 1, asks it for the voice search). */
    public final ActivityContext mLauncher = getContext() instanceof ActivityContext ? (ActivityContext) getContext() : null;
}
