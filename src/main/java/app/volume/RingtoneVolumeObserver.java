/*
 * Content observer that, whenever it fires, reads the current ring stream volume (AudioManager
 * stream 2) and copies that raw index into the seek bar's progress, running on the given handler.
 */
package app.volume;

import android.database.ContentObserver;
import android.os.Handler;

import com.welrovan.os14.switchwidget.util.RingtoneSeekBar;

public final class RingtoneVolumeObserver extends ContentObserver {

    public final RingtoneSeekBar seekBar;

    public RingtoneVolumeObserver(RingtoneSeekBar ringtoneSeekBar, Handler handler) {
        super(handler);
        this.seekBar = ringtoneSeekBar;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        RingtoneSeekBar ringtoneSeekBar = this.seekBar;
        int streamVolume = ringtoneSeekBar.audioManager.getStreamVolume(2);
        ringtoneSeekBar.seekBar.setProgress(streamVolume);
    }
}
