/*
 * Makes a seek bar whose range and start position come from the alarm stream, and writes only user
 * moves back to that stream. On attach the bar is synced again and a settings observer is
 * registered. On detach the observer is removed. The observer field is null exactly when nothing
 * is registered, so repeated attaches never register twice.
 */
package com.welrovan.os14.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.volume.AlarmsVolumeObserver;

/**
 * The control centre's alarm-volume bar (stream 4). A move sets the alarm volume; while attached,
 * an AlarmsVolumeObserver keeps the bar at the system's alarm volume.
 */
public class AlarmsSeekBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;
    public final SeekBar seekBar;
    private AlarmsVolumeObserver observer;

    public AlarmsSeekBar(Context context) {
        super(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar = new SeekBar(context);
        // Progress maps one to one onto alarm volume steps; for example, a stream maximum of 7
        // gives bar positions 0 through 7.
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The setProgress calls made in this class arrive with fromUser false, so syncing the bar
        // never writes the volume back to the system.
        if (fromUser) {
            // Flags 0 asks the system for no volume UI and no sound on the change.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Read again because the volume may have changed while the bar was detached and nothing
        // was observing.
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        if (observer == null) {
            observer = new AlarmsVolumeObserver(this, new Handler(Looper.getMainLooper()));
            // With notifyForDescendants true, any change under Settings.System reaches the
            // observer, which posts to the main looper.
            getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (observer != null) {
            getContext().getContentResolver().unregisterContentObserver(observer);
            // Cleared so the next attach registers a new observer.
            observer = null;
        }
    }
}
