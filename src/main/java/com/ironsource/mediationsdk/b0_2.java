package com.ironsource.mediationsdk;

import androidx.lifecycle.MutableLiveData;

import app.function.ColorChangeCallback;

/** The app's factory of PickerViewModel's colour LiveData (kind 1: no value yet). */
public final class b0_2 implements ColorChangeCallback {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
