package wallpaper.picker;

import androidx.lifecycle.ViewModel;

/** The picker activity's workspace view model, shared by its pages' sections. */
public class BackgroundTask extends ViewModel {
}
