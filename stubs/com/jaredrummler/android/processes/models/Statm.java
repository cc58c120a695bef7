// Stand-in for com.jaredrummler.android.processes.models.Statm of the android-processes library (not served on
// Maven Central): a process's memory use (/proc/[pid]/statm), parcelled as a ProcFile.
package com.jaredrummler.android.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Statm extends ProcFile {
    public static final Parcelable.Creator CREATOR = new app.ui2.MultiTypeParcelCreator(7);

    public Statm(Parcel in) {
        super(in);
    }
}
