package data;

import android.graphics.Bitmap;

/** Hears the result of a bitmap decode (a wallpaper region): the bitmap, or the error. */
public interface BitmapResultCallback {
    void onResult(Bitmap bitmap);

    void onError(Throwable th);
}
