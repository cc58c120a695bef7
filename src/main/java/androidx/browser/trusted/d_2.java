package androidx.browser.trusted;

import android.app.Activity;
import android.graphics.Bitmap;

import app.thumbnail.BitmapCallback;

import java.io.FileOutputStream;

/**
 * The app's posted hand-overs, chosen by kind: 19 hands a loaded bitmap to its BitmapCallback
 * (ThumbnailLoader.postBitmap, on the main thread); 28 takes the photo frame's snapshot
 * (ClickDispatcher 12): saves it as a PNG at value's path, then closes the editor (target).
 */
public final class d_2 implements Runnable, BitmapCallback {
    public final int kind;
    public final Object target;
    public final Object value;

    public d_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((BitmapCallback) target).onBitmapLoaded((Bitmap) value);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (kind != 28) {
            return;
        }
        Activity activity = (Activity) target;
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream((String) value)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                android.util.Log.e("FrameEdit", "snapshot not saved", e);
            }
        }
        activity.runOnUiThread(activity::finish);
    }
}
