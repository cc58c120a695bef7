/*
 * Holds the views of the theme detail screen for its mapper. The static table gives each of
 * fifteen view ids a slot for mapBindings, and the constructor keeps eleven of the found views in
 * public final fields. The screen's code reads those fields directly. No binding expressions run,
 * so the class only stores references.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.views.DownloadProgressButton;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;

/** The theme detail screen: previews, information, list and download button (layout theme_detail_layout). */
public class ThemeOwnerFragment extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 15, plus slot 0 for the root, mean a mapBindings call for this table needs 16
        // slots.
        viewsWithIds.put(R.id.theme_detail_previews, 1);
        viewsWithIds.put(R.id.theme_detail_info, 2);
        viewsWithIds.put(R.id.theme_detail_name, 3);
        viewsWithIds.put(R.id.theme_detail_size, 4);
        viewsWithIds.put(R.id.theme_detail_author_name, 5);
        viewsWithIds.put(R.id.theme_detail_author_icon, 6);
        viewsWithIds.put(R.id.theme_detail_bottom_shade, 7);
        // The description (8), title bar (11), mask (13) and bottom bar (14) are mapped, but this
        // class keeps no field for them.
        viewsWithIds.put(R.id.theme_detail_desc, 8);
        viewsWithIds.put(R.id.theme_detail_list, 9);
        viewsWithIds.put(R.id.theme_detail_app_bar, 10);
        viewsWithIds.put(R.id.theme_detail_title_bar, 11);
        viewsWithIds.put(R.id.theme_detail_divider, 12);
        viewsWithIds.put(R.id.theme_detail_mask, 13);
        viewsWithIds.put(R.id.theme_detail_bottom_bar, 14);
        viewsWithIds.put(R.id.theme_detail_download, 15);
    }

    public final ThemeAppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final View divider;
    public final CustomRecyclerView previewList;
    public final ImageView authorIcon;
    public final TextView authorName;
    public final DownloadProgressButton downloadButton;
    public final View bottomShade;
    public final ConstraintLayout infoLayout;
    public final TextView nameText;
    public final TextView sizeText;

    public ThemeOwnerFragment(DataBindingComponent bindingComponent, View root,
            ThemeAppBarLayout appBarLayout, RecyclerView recyclerView, View divider, CustomRecyclerView previewList,
            ImageView authorIcon, TextView authorName, DownloadProgressButton downloadButton, View bottomShade,
            ConstraintLayout infoLayout, TextView nameText, TextView sizeText) {
        // Passes a local field count of 0 through ThemeBinding. The constructor sets no dirty
        // flags, so dirtyFlags stays 0 and hasPendingBindings returns false until invalidateAll is
        // called.
        super(bindingComponent, root);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.previewList = previewList;
        this.authorIcon = authorIcon;
        this.authorName = authorName;
        this.downloadButton = downloadButton;
        this.bottomShade = bottomShade;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.sizeText = sizeText;
    }
}
