package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The app's copy of the process model com.jaredrummler.android.processes.models.Status, under its own name. */
public class Status extends com.jaredrummler.android.processes.models.Status {
    public static final Parcelable.Creator CREATOR = new app.customization.ParcelableFactory(7);

    public Status(Parcel in) {
        super(in);
    }
}
