// Stand-in for com.jaredrummler.android.processes.models.Status of the android-processes library (not served on Maven
// Central): a process's status (/proc/[pid]/status), parcelled as a ProcFile (app.customization.ParcelableFactory makes it).
package com.jaredrummler.android.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Status extends ProcFile {
    public static final Parcelable.Creator CREATOR = new app.customization.ParcelableFactory(10);

    public Status(Parcel in) {
        super(in);
    }
}
