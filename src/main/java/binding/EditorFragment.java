/*
 * Holds the views of the wallpaper detail screen for its mapper. The static table gives each view
 * id a slot in the array that mapBindings fills. The constructor keeps seven of those views in
 * public final fields for the screen's code.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;

/** The wallpaper detail screen: header strip, wallpaper and preview pagers (layout layout_wallpaper_new_detail_activity). */
public class EditorFragment extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 10 with no gaps, so a mapBindings call for this table needs 11
        // slots, with slot 0 for the root.
        viewsWithIds.put(R.id.wp_detail_frame, 1);
        viewsWithIds.put(R.id.wp_detail_content, 2);
        viewsWithIds.put(R.id.wp_detail_header_list, 3);
        viewsWithIds.put(R.id.wp_detail_wallpaper_pager, 4);
        // The mask (5), loading (7) and title bar (9) are found by mapBindings, but this class
        // keeps no field for them.
        viewsWithIds.put(R.id.wp_detail_mask, 5);
        viewsWithIds.put(R.id.wp_detail_preview_pager, 6);
        viewsWithIds.put(R.id.wp_detail_loading, 7);
        viewsWithIds.put(R.id.wp_detail_app_bar, 8);
        viewsWithIds.put(R.id.wp_detail_title_bar, 9);
        viewsWithIds.put(R.id.wp_detail_top_bar, 10);
    }

    public final ThemeAppBarLayout appBarLayout;
    public final FrameLayout frameLayout;
    public final ViewPager2 wallpaperPager;
    public final View contentLayout;
    public final View topBar;
    public final CustomRecyclerView headerList;
    public final ViewPager2 previewPager;

    public EditorFragment(DataBindingComponent bindingComponent, View root,
            ThemeAppBarLayout appBarLayout, FrameLayout frameLayout, ViewPager2 wallpaperPager, View contentLayout,
            View topBar, CustomRecyclerView headerList, ViewPager2 previewPager) {
        // Passes a local field count of 0 through ThemeBinding, so nothing is observed; the
        // constructor neither marks the binding dirty nor tags the root.
        super(bindingComponent, root);
        this.appBarLayout = appBarLayout;
        this.frameLayout = frameLayout;
        this.wallpaperPager = wallpaperPager;
        this.contentLayout = contentLayout;
        this.topBar = topBar;
        this.headerList = headerList;
        this.previewPager = previewPager;
    }
}
