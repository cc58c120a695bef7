package com.welrovan.os14.draggablegridviewpager;

import android.view.View;
import android.widget.PopupWindow;

/** A click that acts on the object it was made for, chosen by kind: 2 closes a popup window. */
public final class GridClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GridClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((PopupWindow) target).dismiss();
        }
    }
}
