/*
 * Refreshes a digital clock once per run. It writes the formatted current time and the calendar
 * text into the clock's text views. If colour follows the wallpaper, it also hands new
 * ClockFaceTask and ShapeViewHolder objects to a helper. Finally it refreshes the clock's views
 * and invalidates the clock so it redraws.
 */
package app.widget.core;

import android.widget.TextClock;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.weather.widget.LiuDigtalClock;

import utils.IconBitmapUtils;

import app.clockface.ClockFaceTask;
import shape.ShapeViewHolder;

import java.util.Date;

public final class ClockRefreshTask implements Runnable {

    public final LiuDigtalClock clock;

    public ClockRefreshTask(LiuDigtalClock clock) {
        this.clock = clock;
    }

    @Override
    public void run() {
        // A one-slot array that both objects built below receive, so they hold the same palette
        // slot.
        Palette[] palette = new Palette[1];
        String format = LiuDigtalClock.getTimeFormat(this.clock).format(new Date());
        // A TextClock updates its own text where supported
        if (!(this.clock.clockTimeTv == null || (IconBitmapUtils.textClockSupported && (this.clock.clockTimeTv instanceof TextClock))))
            this.clock.clockTimeTv.setText(format);
        // Same rule as the time view: a null view is skipped, and a TextClock is left alone when
        // TextClock is supported.
        if (!(this.clock.calendarTv == null || (IconBitmapUtils.textClockSupported && (this.clock.calendarTv instanceof TextClock)))) {
            this.clock.calendarTv.setText(LiuDigtalClock.getCalendarText(this.clock));
        }
        // The palette objects are built only while the clock's colour follows the wallpaper.
        if (LiuDigtalClock.needChangeColorByWallpaper) {
            com.bumptech.glide.g.F(new ClockFaceTask(21, this, palette),
                    new ShapeViewHolder(this, palette));
        }
        LiuDigtalClock.refreshViews(this.clock);
        this.clock.invalidate();
    }

}
