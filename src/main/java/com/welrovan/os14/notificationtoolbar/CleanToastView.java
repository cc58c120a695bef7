package com.welrovan.os14.notificationtoolbar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handlers.MessageHandler;

/**
 * The toast the control centre shows over other apps after cleaning memory: an icon, a title and a
 * message that fade in, stay 1.5 s and fade out. Its handler (MessageHandler 3) takes message 1
 * (show), 2 (hide) and 3 (remove from the window).
 */
public class CleanToastView extends FrameLayout {
    public final WindowManager windowManager;
    public final MessageHandler handler = new MessageHandler(this, 3);
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;
    public final ObjectAnimator showAnimator;
    public final ObjectAnimator hideAnimator;
    public boolean showing;

    public CleanToastView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        messageView = new TextView(context);
        iconView.setVisibility(View.INVISIBLE);
        titleView.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.INVISIBLE);
        column.addView(iconView);
        column.addView(titleView);
        column.addView(messageView);
        showAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).setDuration(300L);
        hideAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).setDuration(300L);
    }
}
