package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** One wallpaper of the store feed: thumbnail, new badge and likes (layout wallpaper_feed_item_view). */
public class WallpaperFeedItemViewBinding extends com.welrovan.theme.databinding.WallpaperFeedItemViewBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.wp_feed_thumbnail, 1);
        viewsWithIds.put(R.id.wp_feed_new, 2);
        viewsWithIds.put(R.id.wp_feed_like_layout, 3);
        viewsWithIds.put(R.id.wp_feed_like_icon, 4);
        viewsWithIds.put(R.id.wp_feed_like_count, 5);
    }

    public WallpaperFeedItemViewBinding(DataBindingComponent bindingComponent, View root,
            ImageView likeIcon, TextView likeCountView, ImageView newBadge, ImageView thumbnail,
            LinearLayout likeLayout) {
        super(bindingComponent, root, likeIcon, likeCountView, newBadge, thumbnail, likeLayout);
    }
}
