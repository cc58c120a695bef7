package grid;

import androidx.lifecycle.SavedStateHandle;

import com.android.customization.model.grid.GridOption;

/** The grid picker's saved state: the option picked ("selected_option") and the action bar's visibility. */
public final class GridSelection {
    public final SavedStateHandle savedState = new SavedStateHandle();

    public GridOption getSelectedOption() {
        return savedState.get("selected_option");
    }
}
