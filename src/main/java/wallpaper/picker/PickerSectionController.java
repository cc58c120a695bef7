package wallpaper.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.hide.SwitchingClickListener;

/**
 * The wallpaper preview section of the themed-icon page (the one section NativeLibUtils.loadItems makes): its view is
 * com.android.wallpaper.picker.WallpaperSectionView (two preview cards, the first holding the preview); its page (the
 * handler, a ThemeIconFragment) fades the preview as the app bar collapses, and a tap opens the page's default
 * options in the section's place (SwitchingClickListener 3).
 */
public class PickerSectionController extends OptionsPresenter implements SectionController {
    public final FragmentActivity activity;
    public final LifecycleOwner owner;
    public final WallpaperPickerHost host;
    public final BgDataModel colorsModel;
    public final BackgroundTask workspaceModel;
    public final WallpaperHandler handler;
    public final PickerNavigator navigator;
    public final Bundle savedState;

    public PickerSectionController(FragmentActivity activity, LifecycleOwner owner, WallpaperPickerHost host,
            BgDataModel colorsModel, BackgroundTask workspaceModel, WallpaperHandler handler, PickerNavigator navigator,
            Bundle savedState) {
        this.activity = activity;
        this.owner = owner;
        this.host = host;
        this.colorsModel = colorsModel;
        this.workspaceModel = workspaceModel;
        this.handler = handler;
        this.navigator = navigator;
        this.savedState = savedState;
    }

    @Override
    public SectionView createView(Context context) {
        WallpaperSectionView view = (WallpaperSectionView) LayoutInflater.from(context).inflate(R.layout.wallpaper_section_view, null);
        fragment = (Fragment) handler;
        rootView = view;
        previewContainer = view.cardContainer;
        view.setOnClickListener(new SwitchingClickListener(this, 3));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }
}
