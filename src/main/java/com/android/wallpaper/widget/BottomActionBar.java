package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.HashMap;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.handlers.ActionClickListener2;
import bottomaction.BottomAction;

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

    /** The action shown selected (null for none), and the one selected last. */
    public BottomAction selectedAction;
    public BottomAction lastSelectedAction;
    /** The views that an action opens in the bottom sheet. */
    public final HashMap<Object, View> contentViews = new HashMap<>();
    /** The bottom sheet below the bar; set when the bar is given a sheet view. */
    public QueueStateBottomSheetBehavior bottomSheetBehavior;

    /** The action opens content in the bottom sheet. */
    public boolean hasContent(Object action) {
        return contentViews.containsKey(action);
    }

    /** A tap on the action's view selects it (or clears it) before listener runs (ActionClickListener2). */
    public void setActionClickListener(BottomAction action, View.OnClickListener listener) {
        View view = actionMap.get(action);
        if (view != null) {
            view.setOnClickListener(new ActionClickListener2(1, action, this, listener));
        }
    }

    /**
     * A bottom-sheet behaviour whose state changes queue up: each one queued is set after the
     * one before it has settled.
     */
    public static class QueueStateBottomSheetBehavior extends BottomSheetBehavior<View> {
        public final ArrayDeque<Integer> stateQueue = new ArrayDeque<>();
        public boolean isQueueProcessing;

        public QueueStateBottomSheetBehavior() {
            addBottomSheetCallback(new QueueCallback(this));
        }

        public void enqueue(int state) {
            stateQueue.add(state);
        }
    }

    /** Sets the next queued state once the sheet settles in the current one. */
    public static class QueueCallback extends BottomSheetBehavior.BottomSheetCallback {
        public final QueueStateBottomSheetBehavior behavior;

        public QueueCallback(QueueStateBottomSheetBehavior behavior) {
            this.behavior = behavior;
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (!behavior.isQueueProcessing || behavior.stateQueue.isEmpty() || behavior.stateQueue.getFirst() != newState) {
                return;
            }
            behavior.stateQueue.removeFirst();
            if (behavior.stateQueue.isEmpty()) {
                behavior.isQueueProcessing = false;
            } else {
                behavior.setState(behavior.stateQueue.getFirst());
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    }
}
