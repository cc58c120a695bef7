package bitmaps;

import android.graphics.Rect;

import app.thumbnail.BitmapCallback;

/** One decode of an asset's full bitmap: the asset, the part of it wanted, and who gets the result. */
public final class DecodeRequest {
    public final Object asset;
    public final Rect cropRect;
    public final BitmapCallback callback;

    public DecodeRequest(Object asset, Rect cropRect, BitmapCallback callback) {
        this.asset = asset;
        this.cropRect = cropRect;
        this.callback = callback;
    }
}
