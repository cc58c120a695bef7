package wallpaper.picker;

import androidx.lifecycle.MutableLiveData;

/** The picker page's shared state: changedFlag turns true when the wallpaper colours change, so the colour options are derived again. */
public class DocumentViewHolder {
    private final MutableLiveData<Boolean> changedFlag = new MutableLiveData<>(Boolean.FALSE);

    public MutableLiveData<Boolean> getChangedFlag() {
        return changedFlag;
    }
}
