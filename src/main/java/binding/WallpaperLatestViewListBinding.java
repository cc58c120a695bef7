package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** The latest wallpapers: a list and its loading progress (layout wallpaper_latest_view_list). */
public class WallpaperLatestViewListBinding extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.wp_latest_list, 1);
        viewsWithIds.put(R.id.wp_latest_progress, 2);
    }

    public final ProgressBar progressBar;
    public final ListView listView;

    public WallpaperLatestViewListBinding(DataBindingComponent bindingComponent, View root,
            ProgressBar progressBar, ListView listView) {
        super(bindingComponent, root);
        this.progressBar = progressBar;
        this.listView = listView;
    }
}
