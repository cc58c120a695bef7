package com.android.customization.model.shape;

import android.os.Parcel;
import android.os.Parcelable;

/** An icon shape choice: its title and the shape's path. Parcelled in that order (app.ui2.MultiTypeParcelCreator type 2). */
public class IconShapeOption implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.ui2.MultiTypeParcelCreator(2);

    public final String title;
    public final String shapePath;

    public IconShapeOption(Parcel parcel) {
        title = parcel.readString();
        shapePath = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(shapePath);
    }
}
