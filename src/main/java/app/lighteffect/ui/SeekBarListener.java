/*
 * One listener type serves seek bars on several screens. kind picks a branch in each callback and
 * target is cast to the host that branch expects, so the two must agree or a ClassCastException
 * follows. Kinds 0, 1 and 3 push a light setting into a live renderer while the bar moves. Kind 4
 * scales a size, and kind 5 saves and applies the vertical position of a floating button. Kind 2
 * sets the ring volume, and kind 6 seeks media when the touch ends. Any other kind sets the
 * picture-motion speed and saves it on release.
 */
package app.lighteffect.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import app.settings.ui.OpacityHost;
import app.util.DeviceUtils;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.switchwidget.util.RingtoneSeekBar;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.liveeffectlib.views.PlayView;

import picmotion.PicMotionController;

import motion.PicMotionState;

import services.ControlCenterService;

import settings.ControlCenterButtonSetting;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    // Selects which screen's seek bar this listener serves.
    public final int kind;
    /**
     * This is the host object, whose type depends on kind.
     */
    public final Object target;

    public SeekBarListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 1:
                RGBLightSettingActivity activity = (RGBLightSettingActivity) this.target;
                // The renderer is updated only when its intensity actually differs, which skips
                // updateIntensity for repeated values.
                activity.intensity = progress;
                OptionItem optionItem = activity.effectView.getRgbLightRenderer();
                if (optionItem.intensity != progress) {
                    optionItem.intensity = progress;
                    optionItem.updateIntensity();
                    return;
                }
                return;
            case 0:
                // Progress of 10 or less is ignored. Otherwise progress 80 becomes a length of
                // 0.8, and the clamp keeps the renderer's value within 0.1–1.0.
                if (progress > 10) {
                    BreathLightSettingActivity breathLightSettingActivity = (BreathLightSettingActivity) this.target;
                    breathLightSettingActivity.breathLength = ((float) progress) / 100.0f;
                    // This branch only stores the length when the activity has a breath renderer.
                    if (breathLightSettingActivity.effectView.getBreathLightRenderer() != null) {
                        breathLightSettingActivity.effectView.getBreathLightRenderer().lengthRatio =
                                Math.max(0.1f, Math.min(1.0f, breathLightSettingActivity.breathLength));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Widths of 10 or less are ignored. Progress is used directly as the stroke width,
                // so 32 means the renderer's default width of 32.
                if (progress > 10) {
                    LiveEffectSettingActivity liveEffectSettingActivity = (LiveEffectSettingActivity) this.target;
                    liveEffectSettingActivity.breathWidth = progress;
                    liveEffectSettingActivity.effectView.getBreathLightRenderer().strokeWidth = liveEffectSettingActivity.breathWidth;
                    return;
                }
                return;
            case 4:
                // Progress is offset by 80 and divided by 100: 0 gives 0.8, shown as 80%, and 20
                // gives 1.0, shown as 100%.
                float sizeFactor = ((float) (progress + 80)) / 100.0f;
                OpacityHost opacityHost = (OpacityHost) this.target;
                // Both the size callback and the label update need sizeListener to be set.
                if (opacityHost.sizeListener != null) {
                    opacityHost.sizeListener.onSizeChanged(sizeFactor);
                    opacityHost.binding.sizeText.setText(((int) (100.0f * sizeFactor)) + "%");
                    return;
                }
                return;
            case 5:
                SharedPreferences.Editor editor = ((ControlCenterButtonSetting) this.target).getSharedPreferences("pref_control_center_prefernce", 0).edit();
                // commit writes the value immediately. It is saved before the service check, so
                // the value is kept even when no button is shown.
                editor.putInt("pref_control_center_button_y_progress", progress).commit();
                ControlCenterService controlCenterService = ((ControlCenterButtonSetting) this.target).service;
                if (controlCenterService == null || controlCenterService.buttonView == null) {
                    return;
                }
                WindowManager windowManager = (WindowManager) ((ControlCenterButtonSetting) this.target).getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) controlCenterService.buttonView.getLayoutParams();
                // Maps progress 0–100 onto the free vertical range. Example: screen height 2000,
                // button height 200, status bar 60 and progress 50 give (2000 - 200 - 60) * 50 /
                // 100 = 870.
                layoutParams.y = (((displayMetrics.heightPixels - layoutParams.height) - DeviceUtils.getStatusBarHeight((ControlCenterButtonSetting) this.target)) * progress) / 100;
                // Any exception from updateViewLayout is logged and swallowed, and the saved
                // progress stays.
                try {
                    windowManager.updateViewLayout(controlCenterService.buttonView, layoutParams);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            case 2:
                RingtoneSeekBar ringtoneSeekBar = (RingtoneSeekBar) this.target;
                NotificationManager notificationManager = (NotificationManager) ringtoneSeekBar.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // On API 24 and above, the volume changes only with notification policy access;
                // without it the move is ignored, and onStartTrackingTouch sends the user to grant
                // access.
                if (Build.VERSION.SDK_INT < 24 || notificationManager.isNotificationPolicyAccessGranted()) {
                    ringtoneSeekBar.audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
                    // The bar is reset to the volume read back from AudioManager, so it shows the
                    // level the system actually holds.
                    ringtoneSeekBar.seekBar.setProgress(ringtoneSeekBar.audioManager.getStreamVolume(AudioManager.STREAM_RING));
                    // Ringer mode 1 is vibrate and 0 is silent, and each gets its own notice. Any
                    // other mode returns without a toast.
                    if (ringtoneSeekBar.audioManager.getRingerMode() == 1) {
                        // A single static toast is reused, so repeated moves update one message
                        // instead of stacking new ones.
                        if (RingtoneSeekBar.toast != null) {
                            RingtoneSeekBar.toast.setText("You are currently in vibration mode.");
                            RingtoneSeekBar.toast.setDuration(Toast.LENGTH_SHORT);
                        } else {
                            Context context = ringtoneSeekBar.getContext();
                            RingtoneSeekBar.toast = Toast.makeText(context, "You are currently in vibration mode.", Toast.LENGTH_SHORT);
                        }
                    } else if (ringtoneSeekBar.audioManager.getRingerMode() != 0) {
                        return;
                    } else {
                        if (RingtoneSeekBar.toast != null) {
                            RingtoneSeekBar.toast.setText("You are currently in silent mode.");
                            RingtoneSeekBar.toast.setDuration(Toast.LENGTH_SHORT);
                        } else {
                            Context context = ringtoneSeekBar.getContext();
                            RingtoneSeekBar.toast = Toast.makeText(context, "You are currently in silent mode.", Toast.LENGTH_SHORT);
                        }
                    }
                    RingtoneSeekBar.toast.show();
                    return;
                }
                return;
            case 6:
                // Kind 6 ignores moves; seeking happens only when the touch ends.
                return;
            default:

                // A higher progress gives a shorter speed time: progress 5000 gives 15000.
                // startTime is reset to 0 so the renderer restarts its timing with the new speed.
                int i = 20000 - progress;
                PicMotionActivity picMotionActivity = (PicMotionActivity) this.target;
                PicMotionController picMotionController = picMotionActivity.controller;
                PicMotionState picMotionState = picMotionController.surfaceView.renderer.state;
                picMotionState.speedTime = i;
                picMotionState.startTime = 0L;
                PlayView playView = picMotionController.playView;
                // The play view's duration and position are both set to 80% of the speed time and
                // kept at least 0. Example: 15000 gives 12000 for both.
                playView.position = Math.max(0, playView.duration = Math.max(0, (int) (i * 0.8F)));
                playView.invalidate();
                return;
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 2:
                RingtoneSeekBar ringtoneSeekBar = (RingtoneSeekBar) this.target;
                NotificationManager notificationManager = (NotificationManager) ringtoneSeekBar.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // Without access on API 24 and above, touching the bar opens the Do Not Disturb
                // access settings and shows a long toast.
                if (Build.VERSION.SDK_INT >= 24 && !notificationManager.isNotificationPolicyAccessGranted()) {
                    ringtoneSeekBar.getContext().startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
                    Toast.makeText(ringtoneSeekBar.getContext(), "Please allow Do Not Disturb Access permission for this Launcher!", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 0:
            case 1:
            default:
        }
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 6:
                ControlCenterPanel controlCenterPanel = (ControlCenterPanel) this.target;
                // A null or -1 media duration skips seeking.
                if (controlCenterPanel.mediaDuration != null && controlCenterPanel.mediaDuration != -1) {
                    // Progress 0–255 is scaled onto the media duration. Example: a duration of
                    // 200000 and progress 128 seek to 200000 * 128 / 255 = 100392.
                    controlCenterPanel.remoteController.seekTo((controlCenterPanel.mediaDuration * ((long) seekBar.getProgress())) / 255);
                    return;
                }
                return;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            default:

                // On release, the same 20000 - progress value used while dragging is stored under
                // pref_pic_motion_speed_time.
                int i = 20000 - ((PicMotionActivity) this.target).controller.speedSeekBar.getProgress();
                com.bumptech.glide.e_2.I(com.bumptech.glide.e_2.r((PicMotionActivity) this.target), "pref_pic_motion_speed_time", i);
                return;
        }
    }
}
