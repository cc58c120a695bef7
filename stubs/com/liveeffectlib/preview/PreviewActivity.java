// Stand-in for com.liveeffectlib.preview.PreviewActivity, the live-wallpaper preview screen of the
// maker's unserved live-effect library: only the members this project calls. Nothing is previewed.
package com.liveeffectlib.preview;

import android.app.Activity;
import android.widget.ImageView;

import com.liveeffectlib.wallpaper.WallpaperItem;

public class PreviewActivity extends Activity {
    /** Set once a rewarded ad granted its reward. */
    public boolean adRewarded;
    /** The previewed wallpaper. */
    public WallpaperItem wallpaperItem;
    /** Shows the wallpaper's still image. */
    public ImageView previewImage;

    /** Runs the action that the rewarded ad unlocked. */
    public void performRewardedAction() {
    }
}
