// Stand-in for com.daasuu.mp4compose.FillModeCustomItem of the mp4compose library (not served on Maven Central): a
// video's custom placement (scale, rotation, offset, and the video's size), parcelled in that order
// (app.lighteffect.ui.LiveItemParcelCreator type 1 makes it).
package com.daasuu.mp4compose;

import android.os.Parcel;
import android.os.Parcelable;

public class FillModeCustomItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.lighteffect.ui.LiveItemParcelCreator(1);

    public final float scale;
    public final float rotate;
    public final float translateX;
    public final float translateY;
    public final float videoWidth;
    public final float videoHeight;

    public FillModeCustomItem(Parcel in) {
        scale = in.readFloat();
        rotate = in.readFloat();
        translateX = in.readFloat();
        translateY = in.readFloat();
        videoWidth = in.readFloat();
        videoHeight = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(scale);
        dest.writeFloat(rotate);
        dest.writeFloat(translateX);
        dest.writeFloat(translateY);
        dest.writeFloat(videoWidth);
        dest.writeFloat(videoHeight);
    }
}
