/*
 * Runnable that applies a chosen style to the setting screen. It builds the style from the given
 * item, or from the built-in style at the given position when the item is null. It then hides
 * titles, hands the style the screen's app list and icon scale, and shows it in the shape view.
 * The host field of the given BitmapRegionSource must hold a FreeStyleSettingActivity, or the cast
 * fails.
 */
package app.freestyle.ui;

import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import app.freestyle.style.BaseFreeStyle;
import app.freestyle.style.ConfigFreeStyle;
import app.freestyle.style.FreeStyle;
import app.freestyle.style.FreeStyleUtils;

public final class ApplySelectedStyleTask implements Runnable {
    public final BitmapRegionSource host;
    public final FreeStyleItemBean item;
    public final int position;

    public ApplySelectedStyleTask(BitmapRegionSource bitmapRegionSource, int i, FreeStyleItemBean freeStyleItemBean) {
        this.host = bitmapRegionSource;
        this.position = i;
        this.item = freeStyleItemBean;
    }

    @Override
    public final void run() {
        // Throws NullPointerException here if the source is null, before any state on the activity
        // changes.
        this.host.getClass();
        FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) this.host.host;
        // A downloaded item brings its own config; otherwise build the built-in style.
        if (this.item != null) {
            freeStyleSettingActivity.style = new ConfigFreeStyle(freeStyleSettingActivity, this.item);
        } else {
            freeStyleSettingActivity.style = (BaseFreeStyle) FreeStyleUtils.createStyle(freeStyleSettingActivity, this.position);
        }
        ((FreeStyle) freeStyleSettingActivity.style).setShowTitle(false);
        ((FreeStyle) freeStyleSettingActivity.style).setApps(freeStyleSettingActivity.appInfos);
        // Only a BaseFreeStyle takes an icon scale; the activity's iconScale value is passed
        // through unchanged.
        if (freeStyleSettingActivity.style instanceof BaseFreeStyle) {
            freeStyleSettingActivity.style.setIconScale(freeStyleSettingActivity.iconScale);
        }
        freeStyleSettingActivity.shapeView.getClass();
        freeStyleSettingActivity.shapeView.setStyle((FreeStyle) freeStyleSettingActivity.style);
    }
}
