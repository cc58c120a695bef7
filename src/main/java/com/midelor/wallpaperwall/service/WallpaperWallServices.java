package com.midelor.wallpaperwall.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.bumptech.glide.e_2;

import java.util.ArrayList;

/**
 * The wallpaper wall: a live wallpaper that shows the wall's pictures (e_2.B) one after another,
 * changing every "interval_times" ms of "wallpaper_wall_prefs" (10 minutes unless set).
 */
public class WallpaperWallServices extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new WallEngine();
    }

    class WallEngine extends Engine implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        /** The index of the picture shown. */
        int index = -1;
        private boolean visible;
        /** When the next change is due, in SystemClock.elapsedRealtime() ms. */
        private long nextChange;

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            handler.removeCallbacks(this);
            if (visible) {
                long delay = nextChange - SystemClock.elapsedRealtime();
                if (delay > 0) {
                    handler.postDelayed(this, delay);
                } else {
                    run();
                }
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw();
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(this);
            super.onDestroy();
        }

        /** Shows the next picture and plans the change after it. */
        @Override
        public void run() {
            ArrayList<String> pictures = e_2.B(WallpaperWallServices.this);
            index = pictures.isEmpty() ? -1 : (index + 1) % pictures.size();
            draw();
            if (visible) {
                long interval = getSharedPreferences("wallpaper_wall_prefs", 0).getLong("interval_times", 10 * 60 * 1000);
                nextChange = SystemClock.elapsedRealtime() + interval;
                handler.postDelayed(this, interval);
            }
        }

        /** Draws the picture at index over the whole surface, cropped to fill it; black when there is none. */
        private void draw() {
            ArrayList<String> pictures = e_2.B(WallpaperWallServices.this);
            Bitmap bitmap = index >= 0 && index < pictures.size() ? BitmapFactory.decodeFile(pictures.get(index)) : null;
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            try {
                canvas.drawColor(Color.BLACK);
                if (bitmap != null) {
                    float scale = Math.max(canvas.getWidth() / (float) bitmap.getWidth(), canvas.getHeight() / (float) bitmap.getHeight());
                    int w = Math.round(canvas.getWidth() / scale);
                    int h = Math.round(canvas.getHeight() / scale);
                    int left = (bitmap.getWidth() - w) / 2;
                    int top = (bitmap.getHeight() - h) / 2;
                    canvas.drawBitmap(bitmap, new Rect(left, top, left + w, top + h), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                }
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
