package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The app's copy of the process model com.jaredrummler.android.processes.models.AndroidProcess, under its own name. */
public class AndroidProcess extends com.jaredrummler.android.processes.models.AndroidProcess {
    public static final Parcelable.Creator CREATOR = new app.ui2.MultiTypeParcelCreator(4);

    public AndroidProcess(Parcel in) {
        super(in);
    }
}
