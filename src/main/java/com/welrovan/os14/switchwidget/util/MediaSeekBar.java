/*
 * Wraps one SeekBar whose range and start position come from the music stream. Unlike the alarm
 * and ringer bars, it reads the volume only once, at construction, and leaves all change handling
 * to a SeekBarHandler.
 */
package com.welrovan.os14.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.listener.SeekBarHandler;

/** The control centre's media-volume bar (music stream): a move sets the volume (SeekBarHandler 2). */
public class MediaSeekBar extends FrameLayout {
    public final AudioManager audioManager;
    public final SeekBar volumeBar;

    public MediaSeekBar(Context context) {
        this(context, null);
    }

    public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        volumeBar = new SeekBar(context);
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The shared handler gets this wrapper and kind 2.
        volumeBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 2));
        addView(volumeBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
