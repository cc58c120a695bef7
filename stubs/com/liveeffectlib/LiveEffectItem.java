// Stand-in for the live-effect library's effect item (not served; see README): a named effect that
// travels in Intents as a Parcelable.
package com.liveeffectlib;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveEffectItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.lighteffect.ui.LiveItemParcelCreator(4);

    public String name;

    public LiveEffectItem(String name) {
        this.name = name;
    }

    public LiveEffectItem(Parcel parcel) {
        name = parcel.readString();
    }

    public String getEffectName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
