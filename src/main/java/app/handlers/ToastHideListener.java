package app.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welrovan.os14.notificationtoolbar.CleanToastView;

/** When the clean toast has faded out, it is taken off the window (its handler's message 3). */
public final class ToastHideListener extends AnimatorListenerAdapter {
    public final CleanToastView view;

    public ToastHideListener(CleanToastView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
        view.handler.sendEmptyMessage(3);
    }
}
