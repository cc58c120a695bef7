/*
 * Content observer that, whenever it fires, reads the current alarm stream volume (AudioManager
 * stream 4) and sets the seek bar's progress to that raw index, running on the handler passed in.
 */
package app.volume;

import android.database.ContentObserver;
import android.os.Handler;

import com.welrovan.os14.switchwidget.util.AlarmsSeekBar;

public final class AlarmsVolumeObserver extends ContentObserver {
    public final AlarmsSeekBar seekBar;

    public AlarmsVolumeObserver(AlarmsSeekBar alarmsSeekBar, Handler handler) {
        super(handler);
        this.seekBar = alarmsSeekBar;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        AlarmsSeekBar alarmsSeekBar = this.seekBar;
        int streamVolume = alarmsSeekBar.audioManager.getStreamVolume(4);
        alarmsSeekBar.seekBar.setProgress(streamVolume);
    }
}
