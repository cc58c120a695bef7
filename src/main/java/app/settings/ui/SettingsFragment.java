package app.settings.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.android.wallpaper.model.WallpaperInfo;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import events.EditEventListener;
import wallpaper.picker.ColorWrapState;

/** The wallpaper settings page; its dialogs report edits to eventHandler. */
public class SettingsFragment extends Fragment implements wallpaper.picker.WallpaperSetter.DestinationListener {
    /** The page's starting mode. */
    public static final int DEFAULT_MODE = 0;

    /** The request code of the activities this page starts for a result. */
    public static final int REQUEST_CODE = 1;

    /** Receives the page's edit events; set by the page's owner. */
    public EditEventListener eventHandler;

    /** The page's content, hidden from accessibility while something covers it. */
    public View contentView;

    /** The wallpaper the page applies. */
    public WallpaperInfo wallpaperInfo;

    /** Asks where the wallpaper goes when the page's set button is pressed (SwitchingClickListener 4). */
    public final wallpaper.picker.WallpaperSetter wallpaperSetter = new wallpaper.picker.WallpaperSetter();

    /** The screen the page's link row opens (ClickHandler 6). */
    public android.content.Intent targetIntent;

    /** The page's preview views (BackgroundTask 1 loads the thumbnail region into thumbnailView). */
    public final PreviewViews previewViews = new PreviewViews();

    /** The crop applied to the thumbnail region. */
    public BitmapTransformation cropRect;

    /** The current wallpaper's colours; the thumbnail's placeholder takes their colour. */
    public ColorWrapState wallpaperColors = new ColorWrapState();

    public ColorWrapState getWallpaperColors() {
        return wallpaperColors;
    }

    public static final class PreviewViews {
        public ImageView thumbnailView;
    }

    /**
     * The apply page under the preview: the wallpaper's thumbnail (its region and colours: BackgroundTask 1) and
     * the set button (SwitchingClickListener 4), which asks where the wallpaper goes.
     */
    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        if (wallpaperInfo == null && getArguments() != null) {
            wallpaperInfo = getArguments().getParcelable("com.android.wallpaper.picker.wallpaper_info");
        }
        android.widget.LinearLayout page = new android.widget.LinearLayout(requireContext());
        page.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        previewViews.thumbnailView = new ImageView(requireContext());
        page.addView(previewViews.thumbnailView, new android.widget.LinearLayout.LayoutParams(0, -1, 1));
        android.widget.Button set = new android.widget.Button(requireContext());
        set.setText(com.welrovan.os14.launcher.R.string.wallpaper_set_apply);
        set.setOnClickListener(new com.welrovan.os14.launcher.hide.SwitchingClickListener(this, 4));
        page.addView(set);
        contentView = page;
        return page;
    }

    /**
     * The set button's destination (WallpaperSetter: the WallpaperManager flags): a still wallpaper's image is set
     * there; a live wallpaper goes to the system's live-wallpaper screen, which sets it.
     */
    @Override
    public void onDestinationSelected(int destination) {
        if (wallpaperInfo instanceof com.android.wallpaper.model.LiveWallpaperInfo) {
            startActivity(new android.content.Intent(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, wallpaperInfo.l().getComponent()));
        } else if (wallpaperInfo != null && wallpaperInfo.getThumbnailLoader(requireContext()) instanceof app.thumbnail.ImageLoader) {
            android.content.Context context = requireContext().getApplicationContext();
            ((app.thumbnail.ImageLoader) wallpaperInfo.getThumbnailLoader(context)).loadBitmap(0, 0, bitmap -> {
                try {
                    android.app.WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, destination);
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        if (wallpaperInfo != null) {
            new BackgroundTask(this, 1).run();
        }
    }
}
