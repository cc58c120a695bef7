package wallpaper.picker;

import androidx.lifecycle.ViewModel;

/** The picker activity's wallpaper-colours view model, shared by its pages' sections. */
public class BgDataModel extends ViewModel {
}
