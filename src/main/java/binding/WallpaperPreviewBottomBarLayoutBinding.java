package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.liveeffectlib.views.DownloadProgressButton;
import com.welrovan.os14.launcher.R;

/** The wallpaper preview's bottom bar: its download button (layout wallpaper_preview_bottom_bar_layout). */
public class WallpaperPreviewBottomBarLayoutBinding extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.wp_preview_download, 1);
    }

    public final LinearLayout rootLayout;
    public final DownloadProgressButton downloadButton;

    public WallpaperPreviewBottomBarLayoutBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout rootLayout, DownloadProgressButton downloadButton) {
        super(bindingComponent, root);
        this.rootLayout = rootLayout;
        this.downloadButton = downloadButton;
    }
}
