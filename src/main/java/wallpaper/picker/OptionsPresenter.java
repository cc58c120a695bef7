package wallpaper.picker;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;

/**
 * The wallpaper preview section of the picker's page: its views, the wallpaper chosen in it and
 * that wallpaper's colours. On a collapsing page (the themed-icon page) the preview fades as the
 * app bar collapses.
 */
public class OptionsPresenter implements AppBarLayout.OnOffsetChangedListener {
    public Fragment fragment;
    public View rootView;
    /** The preview's container, resized by the mode animation, and the preview scaled inside it. */
    public View previewContainer;
    public View previewView;
    public Animator resizeAnimator;
    public WallpaperInfo selectedWallpaper;
    public WallpaperColorWrap colors;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        if (previewContainer != null && range > 0) {
            previewContainer.setAlpha(1.0f - Math.abs(verticalOffset) / (float) range);
        }
    }
}
