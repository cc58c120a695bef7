package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The app's copy of the process model com.jaredrummler.android.processes.models.ProcFile, under its own name. */
public class ProcFile extends com.jaredrummler.android.processes.models.ProcFile {
    public static final Parcelable.Creator CREATOR = new app.customization.ParcelCreator(8);

    public ProcFile(Parcel in) {
        super(in);
    }
}
