/*
 * Makes a new MutableLiveData on each invoke, with its starting state chosen by the kind passed to
 * the constructor.
 */
package wallpaper.picker;

import androidx.lifecycle.MutableLiveData;

import app.function.ColorChangeCallback;

public final class LiveDataFactory implements ColorChangeCallback {
    public final int kind;

    public LiveDataFactory(int id) {
        this.kind = id;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives one with no value set, and any other kind gives one already holding FALSE.
        switch (this.kind) {
            case 0:
                return new MutableLiveData();
            default:
                return new MutableLiveData(Boolean.FALSE);
        }
    }
}
