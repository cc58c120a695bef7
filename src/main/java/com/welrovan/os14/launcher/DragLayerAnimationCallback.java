package com.welrovan.os14.launcher;

/** What runs when an animation of the drag layer ends: onFinishAnimationRunnable (a state transition). */
public class DragLayerAnimationCallback {
    public Object onFinishAnimationRunnable;
}
