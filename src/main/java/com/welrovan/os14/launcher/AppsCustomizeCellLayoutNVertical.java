package com.welrovan.os14.launcher;

import android.content.Context;

/** A page of the drawer laid out top to bottom, whose cell under the fast scroller grows (FastScrollFocusableView). */
public class AppsCustomizeCellLayoutNVertical extends CellLayout {
    private final FastScrollHelper mFastScrollHelper = new FastScrollHelper();

    public AppsCustomizeCellLayoutNVertical(Context context, int countX, int countY) {
        super(context, countX, countY);
    }

    public static FastScrollHelper getFastScrollHelper(AppsCustomizeCellLayoutNVertical layout) {
        return layout.mFastScrollHelper;
    }

    /** The cell the fast scroller points at: it grows, and shrinks back when the scroll ends (Folder$8 1). */
    public static class FastScrollHelper {
        private AppsCustomizeCellLayout$FastScrollFocusableView mFocused;

        public void setFastScrollFocused(AppsCustomizeCellLayout$FastScrollFocusableView view) {
            if (mFocused != null && mFocused != view) {
                mFocused.setFastScrollFocused(false, true);
            }
            mFocused = view;
            if (view != null) {
                view.setFastScrollFocused(true, true);
            }
        }

        public void onFastScrollCompleted() {
            setFastScrollFocused(null);
        }
    }
}
