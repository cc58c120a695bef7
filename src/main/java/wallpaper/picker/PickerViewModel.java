/*
 * Keeps three LiveData-backed values for the picker in LazyValue holders and hands out the
 * wallpaper-colour one typed as MutableLiveData.
 */
package wallpaper.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.wallpaper.util.WallpaperColorWrap;

import app.lazy.LazyValue;
import app.util.ListUtils;

public final class PickerViewModel extends ViewModel {
    public final LazyValue wallpaperColors = ListUtils.lazyOf(new androidx.lifecycle.t_2(1));
    public final LazyValue colorLiveData = ListUtils.lazyOf(new com.ironsource.mediationsdk.b0_2(1));
    /**
     * Kind 1, so this one starts out holding FALSE.
     */
    public final LazyValue loadedFlag = ListUtils.lazyOf(new LiveDataFactory(1));

    public final MutableLiveData<WallpaperColorWrap> getWallpaperColors() {
        // Casts whatever the holder supplies; WallpaperLoadCallback reads and sets colours through
        // this method.
        return (MutableLiveData) this.wallpaperColors.getValue();
    }
}
