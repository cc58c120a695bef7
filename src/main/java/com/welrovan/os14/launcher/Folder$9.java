/*
 * Runs one of eight bodies picked by caseIndex, casting target to the type each body expects. Case
 * 2 is the only repeating one: it reposts itself every 5 seconds to check whether a BubbleTextView
 * is on screen and plays a bounce hint. The others are one-shot steps such as dropping a layer,
 * logging a purchase event, checking a widget long press, marking a short press, dismissing a
 * popup or refreshing the time-tick view.
 */
package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;

import common.BitmapLoader;

final class Folder$9 implements Runnable {
    // Selects which of the merged runnable bodies runs.
    public final  int caseIndex;
    final Object target;

    public Folder$9(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                ((Folder) target).mContent.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            case 1:
                // Here target is a Folder$5 whose owner is the prime features activity, and the
                // event is logged only when a purchase was clicked.
                if (ABCPrimeFeaturesPrefActivity.isPurchaseClicked((ABCPrimeFeaturesPrefActivity) ((Folder$5) this.target).owner)) {
                    BitmapLoader.onEvent((ABCPrimeFeaturesPrefActivity) ((Folder$5) this.target).owner, "click_pay_not_show_gpui_10s_timeout");
                    return;
                }
                return;
            case 2:
                    boolean isOnScreen;
                    ((BubbleTextView) target).getLocationInWindow(BubbleTextView.getLocationBuffer((BubbleTextView) target));
                    int screenWidth = ((BubbleTextView) target).getResources().getDisplayMetrics().widthPixels;
                    int screenHeight = ((BubbleTextView) target).getResources().getDisplayMetrics().heightPixels;
                    // On screen means x from 0 to the screen width and y above 0 up to the screen
                    // height, using the window location written into the shared buffer; a view at
                    // y 0 counts as off screen.
                    if (BubbleTextView.getLocationBuffer((BubbleTextView) target)[0] >= 0 && BubbleTextView.getLocationBuffer((BubbleTextView) target)[0] <= screenWidth && BubbleTextView.getLocationBuffer((BubbleTextView) target)[1] > 0 && BubbleTextView.getLocationBuffer((BubbleTextView) target)[1] <= screenHeight) {
                        isOnScreen = true;
                    } else {
                        isOnScreen = false;
                    }
                    // Bounce once each time the view comes on screen; re-checked every 5 seconds.
                    if (isOnScreen) {
                        if (!BubbleTextView.isHintShown((BubbleTextView) target)) {
                            BubbleTextView.setHintShown((BubbleTextView) target, true);
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.setDuration(1000);
                            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                            // Keyframes 0, 0, -30, 0, -15, 0, 0 over 1000 ms give two upward hops
                            // of 30 and 15 pixels, with still pauses at both ends.
                            animatorSet.playTogether(ObjectAnimator.ofFloat(target, "translationY", 0.0f, 0.0f, -30.0f, 0.0f, -15.0f, 0.0f, 0.0f));
                            animatorSet.start();
                        }
                    } else {
                        BubbleTextView.setHintShown((BubbleTextView) target, false);
                    }
                    ((BubbleTextView) target).postDelayed(this, 5000);
                    return;
            case 3:
                ((LauncherFolderClickListener) target).getOwner().overviewModeWithAddEdit();
                return;
            case 4:
                LauncherAppWidgetHostView.checkLongPress((LauncherAppWidgetHostView) target);
                return;
            case 5:
                int i3 = PagedViewWidget.sPreviewSize;
                ((PagedViewWidget) target).mShortPressTriggered = true;
                return;
            case 6:
                ((PopupWindow) target).dismiss();
                return;
            // Any index above 6, or below 0, updates the workspace time-tick view.
            default:
                ((Workspace) target).updateTimeTickView();
        }
    }
}
