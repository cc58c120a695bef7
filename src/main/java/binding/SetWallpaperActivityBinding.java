/*
 * Holds the set-wallpaper screen's views for its mapper. The table maps ten view ids to slots 1 to
 * 10, but the constructor keeps only a relative layout and a frame layout as fields.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** The set-wallpaper screen (layout set_wallpaper_activity). */
public class SetWallpaperActivityBinding extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so a mapBindings call for this table needs 11 slots; this class
        // keeps no field for most of the panel, buttons, progress and toolbar views mapped here.
        viewsWithIds.put(R.id.wallpaper_set_preview, 1);
        viewsWithIds.put(R.id.set_wp_panel, 2);
        viewsWithIds.put(R.id.set_wp_home, 3);
        viewsWithIds.put(R.id.wallpaper_set_button, 4);
        viewsWithIds.put(R.id.set_wp_slide, 5);
        viewsWithIds.put(R.id.set_wp_lock, 6);
        viewsWithIds.put(R.id.set_wp_both, 7);
        viewsWithIds.put(R.id.set_wp_frame, 8);
        viewsWithIds.put(R.id.wallpaper_set_download_progress, 9);
        viewsWithIds.put(R.id.wallpaper_set_toolbar, 10);
    }

    public final RelativeLayout rootLayout;
    public final FrameLayout frameLayout;

    public SetWallpaperActivityBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout rootLayout, FrameLayout frameLayout) {
        // Only stores the two views; marking dirty, clearing the layout tag and tagging the root
        // are left to the caller.
        super(bindingComponent, root);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
    }
}
