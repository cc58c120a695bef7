// Stand-in for com.jaredrummler.android.processes.models.Cgroup of the android-processes library (not served on Maven
// Central): a process's control groups (/proc/[pid]/cgroup), parcelled as a ProcFile (app.customization.ParcelableFactory makes it).
package com.jaredrummler.android.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Cgroup extends ProcFile {
    public static final Parcelable.Creator CREATOR = new app.customization.ParcelableFactory(9);

    public Cgroup(Parcel in) {
        super(in);
    }
}
