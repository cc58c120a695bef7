package app.settings.ui;

import androidx.fragment.app.Fragment;

import com.android.wallpaper.model.WallpaperInfo;

import wallpaper.picker.WallpaperSetter;

/**
 * The live wallpaper's page: its set button asks where the wallpaper goes (ClickHandler 7), its toggle row flips
 * toggleState (SwitchingClickListener 5) and its info button folds the description (ClickRouter 8).
 */
public class LiveWallpaperFragment extends Fragment {
    /** An on/off row of the page. */
    public static final class ToggleState {
        public boolean checked;

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /** Whether the wallpaper's description is shown in full. */
    public static final class InfoState {
        public boolean expanded;

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }

    public final WallpaperSetter wallpaperSetter = new WallpaperSetter();
    public WallpaperInfo wallpaperInfo;
    public final ToggleState toggleState = new ToggleState();
    public final InfoState infoState = new InfoState();
}
