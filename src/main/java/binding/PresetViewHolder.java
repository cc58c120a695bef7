package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.liveeffectlib.views.RoundImageView;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.databinding.ThemeLatestViewItemBinding;

/** One theme of a store list: preview, new badge, name and likes (layout theme_latest_view_item). */
public class PresetViewHolder extends ThemeLatestViewItemBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.theme_latest_item_preview, 1);
        viewsWithIds.put(R.id.theme_latest_item_prime, 2);
        viewsWithIds.put(R.id.theme_latest_item_info, 3);
        viewsWithIds.put(R.id.theme_latest_item_name, 4);
        viewsWithIds.put(R.id.theme_latest_item_like_button, 5);
        viewsWithIds.put(R.id.theme_latest_item_like_icon, 6);
        viewsWithIds.put(R.id.theme_latest_item_like, 7);
    }

    public PresetViewHolder(DataBindingComponent bindingComponent, View root,
            RoundImageView previewImage, ImageView badge, LinearLayout likeButton, ImageView likeIcon,
            TextView countText, TextView nameText) {
        super(bindingComponent, root, previewImage, badge, likeButton, likeIcon, countText, nameText);
    }
}
