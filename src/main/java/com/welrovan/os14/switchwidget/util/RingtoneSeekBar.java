/*
 * Follows the alarm bar's pattern for the ring stream, but writes depend on Do Not Disturb access.
 * mayChangeRingVolume is checked when each drag starts, to decide whether to open the access
 * screen, and on each progress change, to decide whether to write. Attach syncs the bar and
 * registers a settings observer and a ringer-mode receiver, each only while its field is null.
 * Detach undoes both and nulls the fields, so attach and detach can alternate any number of times.
 */
package com.welrovan.os14.switchwidget.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.volume.RingtoneVolumeObserver;
import app.widget.core.ActionReceiver;

/**
 * The control centre's ringer-volume bar (stream 2). A move sets the ring volume when Do Not
 * Disturb access is granted (from API 24), and a drag without it opens the access screen: the rule
 * of app.lighteffect.ui.SeekBarListener kind 2, which stays out of the build for now. While attached, a RingtoneVolumeObserver and a ringer-mode ActionReceiver (type 3) keep the
 * bar at the system's ring volume.
 */
public class RingtoneSeekBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    /** One toast shared by every bar, reused for the vibrate/silent notice. */
    public static Toast toast;

    public final AudioManager audioManager;
    public final SeekBar seekBar;
    private RingtoneVolumeObserver observer;
    private ActionReceiver ringerReceiver;

    public RingtoneSeekBar(Context context) {
        super(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar = new SeekBar(context);
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private boolean mayChangeRingVolume() {
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Below API 24 writes are always allowed. From 24 on, the app must hold notification
        // policy access.
        return Build.VERSION.SDK_INT < 24 || notificationManager.isNotificationPolicyAccessGranted();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser && mayChangeRingVolume()) {
            // Flags 0 shows no system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
            // The volume is read back so the bar shows what the system kept rather than the raw
            // drag position. This setProgress arrives with fromUser false, so it does not write
            // again.
            seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // A drag started without access opens the access screen. The thumb still moves, but
        // onProgressChanged writes nothing, and the next attach syncs the bar again.
        if (!mayChangeRingVolume()) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            // The view's context may not be an Activity, and starting an activity from a
            // non-Activity context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Read again because the ring volume may have changed while the bar was detached.
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        if (observer == null) {
            observer = new RingtoneVolumeObserver(this, new Handler(Looper.getMainLooper()));
            getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        }
        if (ringerReceiver == null) {
            ringerReceiver = new ActionReceiver(this, 3);
            // Ringer-mode broadcasts reach the bar through ActionReceiver type 3; like the
            // observer, the receiver is registered once per attachment.
            getContext().registerReceiver(ringerReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (observer != null) {
            getContext().getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
        if (ringerReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered; that failure is ignored
            // so detach always finishes.
            try {
                getContext().unregisterReceiver(ringerReceiver);
            } catch (Exception e) {
            }
            ringerReceiver = null;
        }
    }
}
