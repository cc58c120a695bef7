package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The app's copy of the process model com.jaredrummler.android.processes.models.Statm, under its own name. */
public class Statm extends com.jaredrummler.android.processes.models.Statm {
    public static final Parcelable.Creator CREATOR = new app.ui2.MultiTypeParcelCreator(5);

    public Statm(Parcel in) {
        super(in);
    }
}
