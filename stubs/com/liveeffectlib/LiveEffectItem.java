// Stand-in for the live-effect library's effect item (not served; see README): a named effect that
// travels in Intents as a Parcelable.
package com.liveeffectlib;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveEffectItem implements Parcelable {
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
