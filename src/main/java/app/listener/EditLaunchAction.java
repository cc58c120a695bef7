/*
 * Ad callback for a PreviewActivity, sharing its adRewarded flag: onAdReward sets the flag, and
 * onAction opens EditActivity with the current wallpaper item only after the flag is true.
 */
package app.listener;

import android.content.Intent;

import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import app.ads.AdCallback;

/**
 * Opens the edit screen for the previewed wallpaper once the ad reward was granted.
 */

public final class EditLaunchAction implements AdCallback {

    public final PreviewActivity activity;

    public EditLaunchAction(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Without a granted reward the action is dropped, so onAdReward must run before onAction.
        if (!activity.adRewarded) return;
        WallpaperItem item = activity.wallpaperItem;
        int reqCode = EditActivity.REQUEST_CODE;
        Intent intent = new Intent(activity, EditActivity.class);
        // The wallpaper item goes under the extra key extra_wallpaper_item, read from the activity
        // when the action runs.
        intent.putExtra("extra_wallpaper_item", item);
        activity.startActivity(intent);
    }

    @Override
    public void onAdReward() {
        activity.adRewarded = true; // reward granted
    }
}
