package com.welrovan.os14.notificationtoolbar;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.widget.core.ActionReceiver;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * Holds the overlay windows: a thin pull-down handle along the top edge (overlayView), the
 * control centre and the notification centre. Pulling the handle down opens the control centre
 * from the right half of the screen and the notification centre from the left half. Home and
 * recents (CLOSE_SYSTEM_DIALOGS) close both, through ActionReceiver's default type.
 * Windows are added only when the app may draw overlays; none takes key focus from the app below.
 */
public class OverlayService extends Service {
    public static OverlayService instance;

    public WindowManager windowManager;
    public View overlayView;
    public ControlCenterPanel controlCenterPanel;
    public NotificationCenterView notificationCenterView;
    private ActionReceiver closeReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        controlCenterPanel = new ControlCenterPanel(this);
        controlCenterPanel.setLayoutParams(windowParams(ViewGroup.LayoutParams.MATCH_PARENT));
        notificationCenterView = new NotificationCenterView(this);
        notificationCenterView.setLayoutParams(windowParams(ViewGroup.LayoutParams.MATCH_PARENT));
        overlayView = new View(this);
        overlayView.setLayoutParams(windowParams(Math.round(getResources().getDisplayMetrics().density * 24)));
        overlayView.setOnTouchListener(new View.OnTouchListener() {
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getRawY() - downY > getResources().getDisplayMetrics().density * 24) {
                    openFrom(event.getRawX());
                }
                return true;
            }
        });
        closeReceiver = new ActionReceiver(this, 4);
        registerReceiver(closeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this)) {
            addWindow(controlCenterPanel);
            addWindow(notificationCenterView);
            addWindow(overlayView);
        }
    }

    /** Opens the control centre for a pull on the right half, the notification centre on the left. */
    public void openFrom(float rawX) {
        if (rawX >= getResources().getDisplayMetrics().widthPixels / 2f) {
            notificationCenterView.close(false);
            controlCenterPanel.open();
        } else {
            controlCenterPanel.close(false);
            notificationCenterView.open();
        }
    }

    private WindowManager.LayoutParams windowParams(int height) {
        int type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height,
                type, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        return params;
    }

    private void addWindow(View view) {
        try {
            windowManager.addView(view, view.getLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeWindow(View view) {
        try {
            windowManager.removeView(view);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        if (closeReceiver != null) {
            try {
                unregisterReceiver(closeReceiver);
            } catch (Exception e) {
            }
            closeReceiver = null;
        }
        removeWindow(overlayView);
        removeWindow(controlCenterPanel);
        removeWindow(notificationCenterView);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
