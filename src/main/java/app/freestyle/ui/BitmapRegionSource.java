/*
 * Adapter whose single host field serves two roles. As a RegionDecoder it forwards size queries
 * and region decoding to a BitmapRegionDecoder. As an OnStyleSelectedListener it posts an
 * ApplySelectedStyleTask to a FreeStyleSettingActivity. Each method casts host, so the caller must
 * set it to the type that matches the role in use, or a ClassCastException follows.
 */
package app.freestyle.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import app.image.RegionDecoder;

/* Holds either a FreeStyleSettingActivity or a BitmapRegionDecoder, depending on use. */
public final class BitmapRegionSource implements RegionDecoder, OnStyleSelectedListener {
    public Object host;

    @Override
    public final Bitmap decodeRegion(Rect rect, BitmapFactory.Options options) {
        return ((BitmapRegionDecoder) this.host).decodeRegion(rect, options);
    }

    @Override
    public final int getHeight() {
        return ((BitmapRegionDecoder) this.host).getHeight();
    }

    @Override
    public final int getWidth() {
        return ((BitmapRegionDecoder) this.host).getWidth();
    }

    /**
     * Applies nothing itself: runOnUiThread runs the task at once when called on the UI thread and
     * otherwise queues it there.
     */
    @Override
    public final void onStyleSelected(int i, FreeStyleItemBean freeStyleItemBean) {
        ((FreeStyleSettingActivity) this.host).runOnUiThread(new ApplySelectedStyleTask(this, i, freeStyleItemBean));
    }
}
