/*
 * Receives load events for a wallpaper shown in a PreviewActivity and updates that activity.
 * Progress updates the progress button text; an error re-enables the button, sets state 0, clears
 * isLoading and shows a toast. On success it hands the file list and version to e_2 under keys
 * ending in the wallpaper name. It then fills either the image or the effect preview, or adds a
 * gdx preview fragment, and refreshes the views. When applyAfterLoad is set, applying is posted
 * 500 ms later: through TaskRunner id 0 for gdx wallpapers, otherwise through PreviewShowTask
 * after the type and name are handed to e_2.
 */
package app.listener;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.e_2;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import fragment.GdxPreviewFragment;
import loader.LoadListener;

import java.util.ArrayList;

public final class WallpaperLoadCallback implements LoadListener {
    public final PreviewActivity activity;
    public final String wallpaperName;
    public final boolean applyAfterLoad;

    public WallpaperLoadCallback(PreviewActivity previewActivity, String str, boolean z) {
        activity = previewActivity;
        wallpaperName = str;
        applyAfterLoad = z;
    }

    @Override
    public final void onProgress(int i) {
        activity.progressButton.setProgress("Loading Preview ", i);
    }

    @Override
    public final void onError() {
        activity.progressButton.setClickable(true);
        activity.progressButton.setState(0);
        PreviewActivity activity2 = activity;
        activity2.isLoading = false;
        Toast.makeText(activity, "error", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onLoaded(ArrayList arrayList) {
        PreviewActivity activity2 = activity;
        activity2.isLoading = false;
        activity2.progressButton.setClickable(true);
        activity.progressButton.setState(3);
        activity.progressView.setVisibility(View.GONE);
        StringBuilder sb = new StringBuilder();
        // Names are joined with a ";" after each one, e.g. ["a.png", "b.png"] gives
        // "a.png;b.png;", and an empty list gives an empty string.
        for (String fileName : (ArrayList<String>) arrayList) {
            sb.append(fileName);
            sb.append(";");
        }
        e_2.J(e_2.r(activity), "pref_wallpaper_file_list_" + wallpaperName, sb.toString());
        int i = activity.wallpaperItem.version;

        SharedPreferences preferences = e_2.r(activity);
        e_2.I(preferences, "pref_wallpaper_version_" + wallpaperName, i);
        PreviewActivity activity3 = activity;
        WallpaperItem wallpaperItem = activity3.wallpaperItem;
        ArrayList files = com.bumptech.glide.g.z(activity3, wallpaperItem.type, wallpaperItem.source);
        boolean useImages = com.bumptech.glide.g.n0(files);
        // Exactly one preview view gets the list from g.z and the other gets null, depending on
        // g.n0; the same flag is later passed on to PreviewShowTask.
        activity.imagePreviewView.setImageFiles(useImages ? files : null);
        activity.effectPreviewView.setEffectFiles(useImages ? null : files);
        // showEffectPreview takes priority over isGdxWallpaper; when neither is set, the views
        // keep the visibility they already had.
        if (activity.showEffectPreview) {
            activity.imagePreviewView.setVisibility(View.GONE);
            activity.effectPreviewView.setVisibility(View.VISIBLE);
            activity.fragmentContainer.setVisibility(View.GONE);
        } else {
            PreviewActivity activity4 = activity;
            if (activity4.isGdxWallpaper) {
                activity4.imagePreviewView.setVisibility(View.GONE);
                activity.effectPreviewView.setVisibility(View.GONE);
                activity.fragmentContainer.setVisibility(View.VISIBLE);
                activity.gdxFragment = new GdxPreviewFragment();
                FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                beginTransaction.add(2131362731, activity.gdxFragment);
                beginTransaction.commit();
            }
        }
        PreviewActivity activity5 = activity;
        String str = wallpaperName;
        String resourceDir = com.bumptech.glide.g.e0(activity5, str);
        WallpaperItem item = activity5.wallpaperItem;
        item.resourceDir = resourceDir;
        com.bumptech.glide.g.q(activity5, item);
        activity.refreshViews();
        if (applyAfterLoad) {
            PreviewActivity activity6 = activity;
            if (activity6.isGdxWallpaper) {
                activity.delayHandler.postDelayed(new TaskRunner(this, 0), 500);
                return;
            }
            int type = activity6.wallpaperItem.type;
            e_2.I(e_2.r(activity), "pref_live_wallpaper_type", type);
            e_2.J(e_2.r(activity), "pref_live_wallpaper_name", wallpaperName);
            activity.delayHandler.postDelayed(new PreviewShowTask(this, useImages), 500);
        }
    }
}
