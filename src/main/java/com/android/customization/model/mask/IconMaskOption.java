package com.android.customization.model.mask;

/**
 * An icon mask choice: the mask drawable by name and id, and how the icon sits in it (scale and
 * offsets, stored with the mask as JSON).
 */
public class IconMaskOption implements android.os.Parcelable {
    public final String iconMaskName;
    public final int drawableId;
    public final String title;
    public float scale;
    public float offsetX;
    public float offsetY;

    public IconMaskOption(String iconMaskName, int drawableId, String title) {
        this.iconMaskName = iconMaskName;
        this.drawableId = drawableId;
        this.title = title;
    }

    /** Parcelled as its name, drawable id, title, scale and offsets (app.customization.ParcelCreator type 3). */
    public IconMaskOption(android.os.Parcel parcel) {
        this.iconMaskName = parcel.readString();
        this.drawableId = parcel.readInt();
        this.title = parcel.readString();
        this.scale = parcel.readFloat();
        this.offsetX = parcel.readFloat();
        this.offsetY = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(iconMaskName);
        dest.writeInt(drawableId);
        dest.writeString(title);
        dest.writeFloat(scale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }

    public static final Creator CREATOR = new app.customization.ParcelCreator(3);
}
