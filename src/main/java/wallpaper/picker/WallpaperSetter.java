package wallpaper.picker;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welrovan.os14.launcher.R;

/**
 * Asks where a wallpaper goes before a page sets it (SettingsFragment, LiveWallpaperFragment and the preview's
 * set button): the home screen (1), the lock screen (2) or both (3), the WallpaperManager flags. A live wallpaper
 * runs on the home screen, so it is offered the home screen and both only.
 */
public final class WallpaperSetter {
    /** The page that sets the wallpaper, told the destination chosen. */
    public interface DestinationListener {
        void onDestinationSelected(int destination);
    }

    public void requestDestination(Activity activity, FragmentManager fragmentManager, Fragment fragment,
                                   boolean isLiveWallpaper) {
        int[] destinations = isLiveWallpaper ? new int[]{1, 3} : new int[]{1, 2, 3};
        CharSequence[] items = new CharSequence[destinations.length];
        for (int i = 0; i < destinations.length; i++) {
            int label = destinations[i] == 1 ? R.string.wallpaper_set_home
                    : destinations[i] == 2 ? R.string.wallpaper_set_lock : R.string.wallpaper_set_both;
            items[i] = activity.getString(label);
        }
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
            dialog.dismiss();
            if (fragment instanceof DestinationListener) {
                ((DestinationListener) fragment).onDestinationSelected(destinations[which]);
            }
        }).show();
    }
}
