package androidx.lifecycle;

import app.function.ColorChangeCallback;

/** The app's factory of PickerViewModel's wallpaper-colour LiveData (kind 1: no value yet). */
public final class t_2 implements ColorChangeCallback {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
