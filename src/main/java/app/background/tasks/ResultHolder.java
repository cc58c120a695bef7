package app.background.tasks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The picker screens' shared holder of a pending result (a ViewModel of the activity): the
 * injector keeps one, a wallpaper preview is shown with one, billing acknowledges into one.
 */
public class ResultHolder extends ViewModel {
    /** The latest result handed to the screens (e.g. the themed-icon page's icon marks). */
    public final MutableLiveData<Object> result = new MutableLiveData<>();
}
