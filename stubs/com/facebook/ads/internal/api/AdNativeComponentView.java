// Stand-in for Facebook Audience Network com.facebook.ads.internal.api.AdNativeComponentView: a frame for a
// native ad's views. Its access$NNN methods run the plain view implementation (the SDK's synthetic
// accessors to its superclass); no ad is ever placed in it.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the SDK's class, which hands these view calls to its loaded ad code, this stub overrides
 * none of them, so measuring, layout, focus and added children act as in a plain FrameLayout, and
 * each accessor reaches the same FrameLayout code a normal call would.
 */
public class AdNativeComponentView extends FrameLayout {
    public AdNativeComponentView(Context context) {
        super(context);
    }

    public static void access$001(AdNativeComponentView v, ViewGroup.LayoutParams params) {
        v.setLayoutParamsSuper(params);
    }

    public static void access$101(AdNativeComponentView v, int widthMeasureSpec, int heightMeasureSpec) {
        v.onMeasureSuper(widthMeasureSpec, heightMeasureSpec);
    }

    public static void access$201(AdNativeComponentView v, int measuredWidth, int measuredHeight) {
        v.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public static void access$301(AdNativeComponentView v) {
        v.onAttachedToWindowSuper();
    }

    public static void access$401(AdNativeComponentView v) {
        v.onDetachedFromWindowSuper();
    }

    public static void access$501(AdNativeComponentView v, View view) {
        v.bringChildToFrontSuper(view);
    }

    public static void access$601(AdNativeComponentView v, boolean hasWindowFocus) {
        v.onWindowFocusChangedSuper(hasWindowFocus);
    }

    public static void access$701(AdNativeComponentView v, View view, int visibility) {
        v.onVisibilityChanged(view, visibility);
    }

    public static void access$801(AdNativeComponentView v, View view, int index, ViewGroup.LayoutParams params) {
        v.addViewSuper(view, index, params);
    }

    public static void access$901(AdNativeComponentView v, View view) {
        v.addViewSuper(view, -1, null);
    }

    public static void access$1001(AdNativeComponentView v, View view, int index) {
        v.addViewSuper(view, index, null);
    }

    public static void access$1101(AdNativeComponentView v, View view, ViewGroup.LayoutParams params) {
        v.addViewSuper(view, -1, params);
    }

    public static void access$1201(AdNativeComponentView v, View view, int width, int height) {
        v.addViewSuper(view, -1, new FrameLayout.LayoutParams(width, height));
    }

    private void setLayoutParamsSuper(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    private void onMeasureSuper(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void onAttachedToWindowSuper() {
        super.onAttachedToWindow();
    }

    private void onDetachedFromWindowSuper() {
        super.onDetachedFromWindow();
    }

    private void bringChildToFrontSuper(View view) {
        super.bringChildToFront(view);
    }

    private void onWindowFocusChangedSuper(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    private void addViewSuper(View view, int index, ViewGroup.LayoutParams params) {
        if (params == null) {
            super.addView(view, index);
        } else {
            super.addView(view, index, params);
        }
    }
}
