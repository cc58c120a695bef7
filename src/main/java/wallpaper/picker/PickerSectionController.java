package wallpaper.picker;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.android.wallpaper.picker.SectionView;

/**
 * The wallpaper preview section of the themed-icon page (the one section NativeLibUtils.loadItems makes). Its view,
 * com.android.wallpaper.picker.WallpaperSectionView, is not in the build yet, so the page leaves it out
 * (isAvailable is false) until that view comes in.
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
        return null;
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
        return false;
    }
}
