package app.customization;

import androidx.lifecycle.MutableLiveData;

/** The on/off state of a section's switch, observed through its LiveData. */
public final class SwitchState {
    private final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLiveData() {
        return liveData;
    }
}
