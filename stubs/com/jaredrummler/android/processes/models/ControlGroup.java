// Stand-in for com.jaredrummler.android.processes.models.ControlGroup of the android-processes library (not served on
// Maven Central): one line of /proc/[pid]/cgroup (its id, subsystems and group), parcelled in that order
// (app.lighteffect.ui.LiveItemParcelCreator type 7 makes it).
package com.jaredrummler.android.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ControlGroup implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.lighteffect.ui.LiveItemParcelCreator(7);

    public final int id;
    public final String subsystems;
    public final String group;

    public ControlGroup(Parcel in) {
        id = in.readInt();
        subsystems = in.readString();
        group = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(subsystems);
        dest.writeString(group);
    }
}
