package wallpaper.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The picker screen's state shared by its sections: set when a section's selection changed. */
public class DocumentViewHolder extends ViewModel {
    private final MutableLiveData<Boolean> selectionChanged = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getSelectionChanged() {
        return selectionChanged;
    }
}
