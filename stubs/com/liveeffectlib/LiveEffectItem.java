// Stand-in for the live-effect library's effect item (library not served): a named effect that can travel in an
// Intent (Parcelable, its name only).
package com.liveeffectlib;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveEffectItem implements Parcelable {
    public String name;

    public LiveEffectItem(String name) {
        this.name = name;
    }

    public LiveEffectItem(Parcel parcel) {
        this.name = parcel.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveEffectItem> CREATOR = new Creator<LiveEffectItem>() {
        @Override
        public LiveEffectItem createFromParcel(Parcel source) {
            return new LiveEffectItem(source);
        }

        @Override
        public LiveEffectItem[] newArray(int size) {
            return new LiveEffectItem[size];
        }
    };
}
