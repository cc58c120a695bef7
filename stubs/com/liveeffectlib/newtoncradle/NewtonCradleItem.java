// Stand-in for the live-effect library's Newton's cradle effect (not served; see README): the effect item with
// its swing, ball size and ball colour, parcelled after the item's name (app.customization.ParcelCreator type 9).
package com.liveeffectlib.newtoncradle;

import android.os.Parcel;
import android.os.Parcelable;

import com.liveeffectlib.LiveEffectItem;

public class NewtonCradleItem extends LiveEffectItem {
    public static final Parcelable.Creator CREATOR = new app.customization.ParcelCreator(9);

    public boolean autoSwing;
    public float ballScale;
    public int ballColor;

    public NewtonCradleItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (autoSwing ? 1 : 0));
        dest.writeFloat(ballScale);
        dest.writeInt(ballColor);
    }
}
