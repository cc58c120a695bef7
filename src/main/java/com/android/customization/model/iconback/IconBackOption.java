package com.android.customization.model.iconback;

import android.os.Parcel;
import android.os.Parcelable;

/** An icon back (the plate behind an icon): how big the icon's mask is and where the icon sits on it. */
public class IconBackOption implements Parcelable {
    public float maskScale = 1f;
    public float offsetX;
    public float offsetY;

    public IconBackOption() {
    }

    public IconBackOption(Parcel parcel) {
        maskScale = parcel.readFloat();
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(maskScale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }

    public static final Creator CREATOR = new app.customization.ParcelCreator(2);
}
