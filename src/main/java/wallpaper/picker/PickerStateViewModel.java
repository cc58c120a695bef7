/*
 * Holds one MutableLiveData with no initial value, supplied through a LazyValue from
 * LiveDataFactory kind 0.
 */
package wallpaper.picker;

import androidx.lifecycle.ViewModel;

import app.lazy.LazyValue;
import app.util.ListUtils;

public final class PickerStateViewModel extends ViewModel {
    public final LazyValue state = ListUtils.lazyOf(new LiveDataFactory(0));
}
