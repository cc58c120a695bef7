/*
 * Holds one icon decoration and its placement. It can be copied and parcelled field by field. The
 * Parcel constructor must read in exactly the order writeToParcel writes, including the int flag
 * before the optional IconMarkBean, so both must change together. Equality and hashing use
 * decTitle alone. As a result, sets and maps treat options with the same title as one, whatever
 * their scale, offsets, index or primeTag.
 */
package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One decoration placed on the icons: its name, its resources, its size and offsets, and the
 * position it was picked at. Two options are equal when their names are.
 */
public class IconDecOption implements Parcelable {
    public String decTitle;
    public IconMarkBean iconMarkBean;
    public float decScale = 1.0f;
    public float offsetX;
    public float offsetY;
    /**
     * -1 until a position is assigned.
     */
    public int index = -1;
    /** Set for options that come from the server and need the prime version. */
    public boolean primeTag;

    public IconDecOption(String decTitle, IconMarkBean iconMarkBean) {
        this.decTitle = decTitle;
        this.iconMarkBean = iconMarkBean;
    }

    /**
     * The floats and flags are copied, but iconMarkBean is the same object, so changes to its
     * fields are seen by both options.
     */
    public IconDecOption(IconDecOption other) {
        this.decTitle = other.decTitle;
        this.iconMarkBean = other.iconMarkBean;
        this.decScale = other.decScale;
        this.offsetX = other.offsetX;
        this.offsetY = other.offsetY;
        this.index = other.index;
        this.primeTag = other.primeTag;
    }

    public IconDecOption(Parcel parcel) {
        this.decTitle = parcel.readString();
        // A flag of 0 means no bean was written; otherwise the bean's fields follow at once.
        this.iconMarkBean = parcel.readInt() != 0 ? new IconMarkBean(parcel) : null;
        this.decScale = parcel.readFloat();
        this.offsetX = parcel.readFloat();
        this.offsetY = parcel.readFloat();
        this.index = parcel.readInt();
        // The boolean travels as one byte, 1 or 0.
        this.primeTag = parcel.readByte() != 0;
    }

    public void setPrimeTag(boolean primeTag) {
        this.primeTag = primeTag;
    }

    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals makes two null titles equal.
        return obj instanceof IconDecOption && TextUtils.equals(decTitle, ((IconDecOption) obj).decTitle);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null title hashes to 0, so equal options always share a hash.
        return decTitle == null ? 0 : decTitle.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(decTitle);
        // The flag is written even when the bean is null, so the reader knows whether bean fields
        // follow.
        dest.writeInt(iconMarkBean != null ? 1 : 0);
        if (iconMarkBean != null) {
            iconMarkBean.writeToParcel(dest, flags);
        }
        dest.writeFloat(decScale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeInt(index);
        dest.writeByte((byte) (primeTag ? 1 : 0));
    }

    public static final Creator CREATOR = new app.customization.ParcelableFactory(0);
}
