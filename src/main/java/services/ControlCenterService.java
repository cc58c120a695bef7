package services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.util.DeviceUtils;

import com.welrovan.os14.notificationtoolbar.OverlayService;

/**
 * The control-centre service: it holds the floating button (buttonView) that opens the control centre, a handle at the
 * screen's right edge; a pull on it to the left opens the control centre (OverlayService, which it starts). Its width
 * and height position are those the button screen saves ("pref_control_center_prefernce"; its sliders move it while it
 * runs). The settings screens take the running service as theirs (instance).
 */
public class ControlCenterService extends Service {
    /** The running service, null while it is not running. */
    public static ControlCenterService instance;
    /** The floating button's window view, null while it is not shown. */
    public View buttonView;
    /** Set when the control centre's list of controls was edited (ControlCenterControlsSetting): it is built again. */
    public Boolean needsRefresh = Boolean.FALSE;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        startService(new Intent(this, OverlayService.class));
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            return;
        }
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        SharedPreferences prefs = getSharedPreferences("pref_control_center_prefernce", 0);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                (int) ((prefs.getInt("pref_control_center_button_width_progress", 0) / 100.0f / 3.0f + 1.0f)
                        * DeviceUtils.dpToPixels(25f, getResources().getDisplayMetrics())),
                DeviceUtils.dpToPixels(80f, getResources().getDisplayMetrics()),
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        // The same share of the height below the status bar as the position slider gives it.
        params.y = (metrics.heightPixels - params.height - DeviceUtils.getStatusBarHeight(this))
                * prefs.getInt("pref_control_center_button_y_progress", 0) / 100;
        buttonView = new View(this);
        buttonView.setBackgroundColor(0x99FFFFFF);
        buttonView.setContentDescription("Control centre");
        buttonView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                } else if (event.getAction() == MotionEvent.ACTION_UP && OverlayService.instance != null
                        && downX - event.getRawX() > getResources().getDisplayMetrics().density * 24) {
                    OverlayService.instance.openFrom(getResources().getDisplayMetrics().widthPixels);
                }
                return true;
            }
        });
        try {
            windowManager.addView(buttonView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (buttonView != null) {
            try {
                ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(buttonView);
            } catch (Exception e) {
            }
            buttonView = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
