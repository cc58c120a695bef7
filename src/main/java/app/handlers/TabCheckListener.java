/*
 * Reacts to radio button changes for three screens, selected by mode. In the store tab host it
 * switches the pager page and saves the chosen tab in preferences. In the wallpaper cropper it
 * sets the crop aspect ratio from the screen size. In the wallpaper wall preview it stores a
 * change interval and flags the scheduler's config. The host is cast to the concrete activity for
 * the mode, so mode and host must match.
 */
package app.handlers;

import android.widget.RadioGroup;

import app.prefs.SharedPrefsManager;
import common.FileCopier;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.midelor.ToolbarActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ToolbarActivity host;
    public final int mode;

    public TabCheckListener(ToolbarActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.mode) {
            case 0:
                KKStoreTabHostActivity kkStoreTabHostActivity = (KKStoreTabHostActivity) this.host;
                SharedPrefsManager prefsManager;
                String str;
                // Each known button maps to a page index and tab key: theme 0, wallpaper 1, live
                // wallpaper 2, mine 3; only theme and wallpaper also set the toolbar title, and
                // false switches pages without smooth scrolling.
                if (i == 2131364452) {
                    kkStoreTabHostActivity.toolbar.setTitle(2131952996);
                    kkStoreTabHostActivity.viewPager.setCurrentItem(0, false);
                    prefsManager = SharedPrefsManager.getInstance(kkStoreTabHostActivity);
                    str = "THEME";
                } else if (i == 2131364713) {
                    kkStoreTabHostActivity.toolbar.setTitle(2131953005);
                    kkStoreTabHostActivity.viewPager.setCurrentItem(1, false);
                    prefsManager = SharedPrefsManager.getInstance(kkStoreTabHostActivity);
                    str = "WALLPAPER";
                } else if (i == 2131363265) {
                    kkStoreTabHostActivity.viewPager.setCurrentItem(3, false);
                    prefsManager = SharedPrefsManager.getInstance(kkStoreTabHostActivity);
                    str = "MINE";
                } else if (i != 2131363166) {
                    // An unknown id returns before saving, so the stored tab is left unchanged.
                    return;
                } else {
                    kkStoreTabHostActivity.viewPager.setCurrentItem(2, false);
                    prefsManager = SharedPrefsManager.getInstance(kkStoreTabHostActivity);
                    str = "LIVE_WALLPAPER";
                }
                // Records the last displayed tab key in the store preference file.
                prefsManager.markAndPutString("store_pref_file", "pref_last_display_tab", str);
                return;
            case 1:
                int width = FileCopier.screenWidth;
                WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) this.host;
                // Screen size is measured lazily; if it is still unknown after one attempt the
                // change is ignored, so no ratio ever uses a zero dimension.
                if (width <= 0 || FileCopier.screenHeight <= 0) {
                    FileCopier.initScreenSize(wallpaperCropperActivity);
                    if (FileCopier.screenWidth <= 0 || FileCopier.screenHeight <= 0) {
                        return;
                    }
                }
                if (i == 2131364240) {
                    wallpaperCropperActivity.cropImageView.setAspectRatio(FileCopier.screenWidth, FileCopier.screenHeight);
                    return;
                } else if (i == 2131363889) {
                    // Doubles the width for a two-screen-wide crop, e.g. a 1080 by 2340 screen
                    // gives 2160:2340 instead of 1080:2340.
                    wallpaperCropperActivity.cropImageView.setAspectRatio(FileCopier.screenWidth * 2, FileCopier.screenHeight);
                    return;
                } else {
                    return;
                }
            default:
                WallpaperWallPreviewActivity wallpaperWallPreviewActivity = (WallpaperWallPreviewActivity) this.host;
                if (i == 2131363764) {
                    // Intervals are milliseconds: 600000 is 10 minutes, 1800000 is 30 minutes,
                    // 3600000 one hour and 43200000 twelve hours.
                    SharedPrefsManager.getInstance(wallpaperWallPreviewActivity).markAndPutLong("wallpaper_wall_prefs", 600000L, "interval_times");
                } else if (i == 2131363769) {
                    SharedPrefsManager.getInstance(wallpaperWallPreviewActivity).markAndPutLong("wallpaper_wall_prefs", 1800000L, "interval_times");
                } else if (i == 2131363766) {
                    SharedPrefsManager.getInstance(wallpaperWallPreviewActivity).markAndPutLong("wallpaper_wall_prefs", 3600000L, "interval_times");
                } else if (i == 2131363765) {
                    SharedPrefsManager.getInstance(wallpaperWallPreviewActivity).markAndPutLong("wallpaper_wall_prefs", 43200000L, "interval_times");
                }
                // Set even when the id matches none of the four buttons and no interval was
                // written.
                wallpaperWallPreviewActivity.binding.wallSurfaceView.scheduler.config.intervalChanged = true;
                return;
        }
    }
}
