/*
 * Describes one clock face choice with its title, a name that identifies it, and preview and
 * thumbnail loaders. It binds its thumbnail into a picker tile and reports whether it is the face
 * named in the host activity's launching intent.
 */
package app.clockface;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.thumbnail.ImageLoader;
import app.thumbnail.ThumbnailLoader;
import app.util.ApiCompat;

import com.welrovan.os14.launcher.R;

import manager.ClockFaceHost;
import options.ClockFaceItem;

import picker.ClockFaceActivity;

public final class ClockFaceOption implements ClockFaceItem {
    public final String title;
    public final String clockFaceName;
    public final ThumbnailLoader previewLoader;
    public final ThumbnailLoader thumbnailLoader;

    public ClockFaceOption(
            String title,
            String name,
            ImageLoader preview,
            ImageLoader thumbnail) {
        this.title = title;
        this.clockFaceName = name;
        this.previewLoader = preview;
        this.thumbnailLoader = thumbnail;
    }

    @Override public String getTitle() {
        return title;
    }

    /**
     * Every option of this type inflates the same tile layout, and bindThumbnailTile looks up its
     * image view by id inside it.
     */
    @Override public int getLayoutResId() {
        return R.layout.activity_create_backup;
    }

    @Override public void bindThumbnailTile(View view) {
        ImageView thumbnailView = view.findViewById(R.id.privacy_policy_pro);
        Context context = thumbnailView.getContext();
        int placeholderColor = ApiCompat.getTransparentColor(thumbnailView.getResources());
        // A transparent placeholder is shown until the thumbnail loader fills the view.
        thumbnailLoader.loadWithFallback(context, thumbnailView, 50, placeholderColor);
    }

    /**
     * The host must be a ClockFaceActivity, or the cast fails. An empty or null name on both sides
     * counts as a match. For example, no extra and a null name gives true, while an extra of "b"
     * with a name of "a" gives false.
     */
    @Override public boolean isActive(ClockFaceHost host) {
        String componentClockFaceName =
                ((ClockFaceActivity) host).activity.getIntent().getStringExtra(
                        "clock_face_name");
        return (TextUtils.isEmpty(componentClockFaceName) && TextUtils.isEmpty(clockFaceName))
                || (clockFaceName != null && clockFaceName.equals(componentClockFaceName));
    }
}
