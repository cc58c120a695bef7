package app.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.widgetbox.lib.framewidget.AddImageView;

import java.util.List;

/**
 * Draws a view into a bitmap off the main thread and hands it to the callback (kind 1: the photo
 * frame's snapshot, ClickDispatcher 12; views are the frame's photo slots, un-highlighted first).
 */
public final class SnapshotTask implements Runnable {
    public final View holder;
    public final View view;
    public final BitmapCallback callback;
    public final List<AddImageView> views;
    public final int kind;

    public SnapshotTask(View holder, View view, BitmapCallback callback, List<AddImageView> views, int kind) {
        this.holder = holder;
        this.view = view;
        this.callback = callback;
        this.views = views;
        this.kind = kind;
    }

    @Override
    public void run() {
        View source = view != null ? view : holder;
        if (source.getWidth() <= 0 || source.getHeight() <= 0) {
            callback.onBitmapLoaded(null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(bitmap));
        callback.onBitmapLoaded(bitmap);
    }
}
