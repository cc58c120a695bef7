package wallpaper.picker;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;

/**
 * The wallpaper preview section of the picker's page: its views, the wallpaper chosen in it and
 * that wallpaper's colours.
 */
public class OptionsPresenter {
    public Fragment fragment;
    public View rootView;
    /** The preview's container, resized by the mode animation, and the preview scaled inside it. */
    public View previewContainer;
    public View previewView;
    public Animator resizeAnimator;
    public WallpaperInfo selectedWallpaper;
    public WallpaperColorWrap colors;
}
