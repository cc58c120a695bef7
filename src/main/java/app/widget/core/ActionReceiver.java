/*
 * Pushes the state carried by each system broadcast into one widget or service object that is
 * fixed at construction. It can send the battery level and charging flag to a clock-weather
 * widget, redraw a toggle's state icon, set a seek bar to the ring volume, or close overlay panels
 * on the home key or recent apps. Each branch casts target without checking, so the type code must
 * match the target's class.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.welrovan.os14.switchwidget.util.RingtoneSeekBar;
import com.weather.widget.BatteryClockWeather4x2;

import toggle.IconToggle;

/**
 * Broadcast receiver whose handling is chosen by {@code type}; {@code target} is the object it updates.
 */
public final class ActionReceiver extends BroadcastReceiver {


    /**
     * Type 0 expects a BatteryClockWeather4x2, types 1 and 2 an IconToggle, type 3 a
     * RingtoneSeekBar, and any other value an OverlayService; a mismatch throws ClassCastException
     * on the first broadcast.
     */
    public final Object target;

    public final int type;


    public ActionReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // A missing extra falls back to level 100 and a charging status, so the widget
                // shows full and charging. Any other status, such as full or discharging, passes
                // false.
                if (TextUtils.equals(intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
                    ((BatteryClockWeather4x2) this.target).updateBattery(intent.getIntExtra("level", 100),
                            intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_CHARGING) == BatteryManager.BATTERY_STATUS_CHARGING);
                }
                return;
            case 1:
                IconToggle toggle = (IconToggle) this.target;
                // The icon is picked by using getState() as an index into stateIcons, so every
                // state the toggle reports must be a valid index into that array.
                toggle.iconView.setImageResource(toggle.stateIcons[toggle.getState()]);
                return;
            case 2:
                IconToggle iconToggle = (IconToggle) this.target;
                // Type 2 does the same icon refresh as type 1.
                iconToggle.iconView.setImageResource(iconToggle.stateIcons[iconToggle.getState()]);
                return;
            case 3:
                if (intent != null) {
                    RingtoneSeekBar seekBar = (RingtoneSeekBar) this.target;
                    // Vibrate, normal and silent all set the bar to the current ring-stream
                    // volume. Any other ringer mode leaves the bar as it is.
                    switch (seekBar.audioManager.getRingerMode()) {
                        case AudioManager.RINGER_MODE_VIBRATE:
                        case AudioManager.RINGER_MODE_NORMAL:
                            seekBar.seekBar.setProgress(seekBar.audioManager.getStreamVolume(AudioManager.STREAM_RING));
                            break;
                        case AudioManager.RINGER_MODE_SILENT:
                            seekBar.seekBar.setProgress(seekBar.audioManager.getStreamVolume(AudioManager.STREAM_RING));
                            break;
                        default:
                            break;
                    }
                }
                return;
            default:
                String action = intent.getAction();
                String reason = intent.getStringExtra("reason");
                // Only a close-system-dialogs broadcast whose reason extra is the home key or
                // recent apps closes the panels. Other reasons, or a missing reason, do nothing.
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action) && ("homekey".equals(reason) || "recentapps".equals(reason))) {
                    OverlayService service = (OverlayService) this.target;
                    ControlCenterPanel controlCenterPanel = service.controlCenterPanel;
                    // Each panel is closed only if the service currently holds one, so either may
                    // be null here.
                    if (controlCenterPanel != null) {
                        controlCenterPanel.close(false);
                    }

                    NotificationCenterView notificationCenterView = service.notificationCenterView;
                    if (notificationCenterView != null) {
                        notificationCenterView.close(false);
                    }
                }
                return;
        }
    }


}
