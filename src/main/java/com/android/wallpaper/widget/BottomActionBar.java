package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

/** The picker's bottom bar of actions; actionMap holds each action's view. */
public class BottomActionBar extends FrameLayout {
    public static int barMode = 0;
    public final HashMap<Object, View> actionMap = new HashMap<>();

    public BottomActionBar(Context context) {
        super(context);
    }

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the action's view as selected or not. */
    public void setActionSelected(Object action, boolean selected) {
        View view = actionMap.get(action);
        if (view != null) {
            view.setSelected(selected);
        }
    }
}
