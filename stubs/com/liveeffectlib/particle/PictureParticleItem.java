// Stand-in for the live-effect library's picture-particle item (not served; see README): how many particles, whether
// they turn, their size, and the user's own picture (its size and path) if one is chosen, parcelled after the item's
// name (app.lighteffect.ui.LiveItemParcelCreator, any type code it does not list, makes it).
package com.liveeffectlib.particle;

import android.os.Parcel;
import android.os.Parcelable;

import com.liveeffectlib.LiveEffectItem;

public class PictureParticleItem extends LiveEffectItem {
    public static final Parcelable.Creator CREATOR = new app.lighteffect.ui.LiveItemParcelCreator(8);

    public int particleCount;
    public boolean rotate;
    public float particleSize;
    public boolean customPicture;
    public int pictureWidth;
    public int pictureHeight;
    public String picturePath;

    public PictureParticleItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(particleCount);
        dest.writeByte((byte) (rotate ? 1 : 0));
        dest.writeFloat(particleSize);
        dest.writeByte((byte) (customPicture ? 1 : 0));
        dest.writeInt(pictureWidth);
        dest.writeInt(pictureHeight);
        dest.writeString(picturePath);
    }
}
