package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * The resources of one icon decoration as the server sends them (a NodeBean's resources) and as
 * "icon_dec_res" stores them (JSON through Gson).
 */
public class IconMarkBean implements Parcelable {
    /** "dec" marks an icon decoration. */
    public String tag;
    public String previewUrl;

    public IconMarkBean() {
    }

    public IconMarkBean(Parcel parcel) {
        this.tag = parcel.readString();
        this.previewUrl = parcel.readString();
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeString(previewUrl);
    }

    public static final Creator CREATOR = new app.customization.ParcelCreator(0);
}
