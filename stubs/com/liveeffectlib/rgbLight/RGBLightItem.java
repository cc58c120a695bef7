// Stand-in for the live-effect library's RGB light preset (not served; see README): its key, icon and title, and
// the colours, colour option, size and speed (one cycle's duration in ms) the RGB light screen copies from it.
package com.liveeffectlib.rgbLight;

import com.liveeffectlib.LiveEffectItem;

public class RGBLightItem extends LiveEffectItem {
    public String key;
    public int iconRes;
    public int titleRes;
    public int[] colors;
    public int optionValue;
    public int sizeProgress;
    public int speedDuration;

    public RGBLightItem(String key) {
        super(key);
        this.key = key;
    }

    public static final android.os.Parcelable.Creator CREATOR = new app.customization.ParcelCreator(1);

    /** The light's outline (shape, corner radii, border and the notch cut out of it) and whether it is on. */
    public int shape;
    public int speed;
    public int topRadius;
    public int bottomRadius;
    public int borderWidth;
    public boolean notchEnabled;
    public int notchTopWidth;
    public int notchBottomWidth;
    public int notchHeight;
    public int notchTopRadius;
    public int notchBottomRadius;
    public boolean enabled;

    /** Read after the item's name; the creator (app.customization.ParcelCreator type 1) reads the rest. */
    public RGBLightItem(android.os.Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(shape);
        dest.writeIntArray(colors);
        dest.writeInt(speed);
        dest.writeInt(topRadius);
        dest.writeInt(bottomRadius);
        dest.writeInt(borderWidth);
        dest.writeByte((byte) (notchEnabled ? 1 : 0));
        dest.writeInt(notchTopWidth);
        dest.writeInt(notchBottomWidth);
        dest.writeInt(notchHeight);
        dest.writeInt(notchTopRadius);
        dest.writeInt(notchBottomRadius);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
