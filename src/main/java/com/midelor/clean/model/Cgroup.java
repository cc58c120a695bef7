package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The app's copy of the process model com.jaredrummler.android.processes.models.Cgroup, under its own name. */
public class Cgroup extends com.jaredrummler.android.processes.models.Cgroup {
    public static final Parcelable.Creator CREATOR = new app.customization.ParcelableFactory(6);

    public Cgroup(Parcel in) {
        super(in);
    }
}
