// Stand-in for com.jaredrummler.android.processes.models.AndroidProcess of the android-processes library (not
// served on Maven Central): a running process, its name and pid, parcelled in that order.
package com.jaredrummler.android.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AndroidProcess implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.ui2.MultiTypeParcelCreator(6);

    public final String name;
    public final int pid;

    public AndroidProcess(Parcel in) {
        name = in.readString();
        pid = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(pid);
    }
}
