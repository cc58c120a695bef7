package app.activity;

import android.graphics.Bitmap;

import render.BitmapBuffer;

/**
 * Image source that tiles are decoded from.
 */
public interface TileSource {
    Bitmap decodeRegion(Bitmap reuse, int x, int y, int level);
    int getWidth();
    int getHeight();
    int getMaxLevel();
    BitmapBuffer getBuffer();
    int getRotation();
}
