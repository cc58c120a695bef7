package section;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.background.tasks.ResultHolder;
import wallpaper.picker.BackgroundTask;
import wallpaper.picker.BgDataModel;
import wallpaper.picker.PickerNavigator;
import wallpaper.picker.WallpaperHandler;
import wallpaper.picker.WallpaperPickerHost;

import java.util.List;

/**
 * Makes the sections (wallpaper.picker.SectionController) of a picker page, given the activity's
 * view models (wallpaper colours, workspace, pending result), its permission host and preview
 * navigator, the page and its saved state: BaseInjector.getLoader() for the themed-icon page.
 */
public interface SectionFactory {
    List loadItems(FragmentActivity activity, LifecycleOwner owner, BgDataModel colorsModel, BackgroundTask workspaceModel,
            ResultHolder holder, WallpaperPickerHost host, PickerNavigator navigator, WallpaperHandler handler,
            Bundle savedState);
}
