// Stand-in for com.gallery.imageselector.CropBitmapItem of the maker's unserved image-selector
// library: a selected image to crop (path, Uri) and where its crop is written.
package com.gallery.imageselector;

import android.net.Uri;

public class CropBitmapItem implements android.os.Parcelable {
    public String path;
    public Uri uri;
    public String cropPath;

    public CropBitmapItem(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    /** Whether the crop was made (parcelled as a byte). */
    public boolean cropped;

    public CropBitmapItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Path, crop path, cropped, Uri: the order app.ui2.MultiTypeParcelCreator type 0 reads. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(cropPath);
        dest.writeByte((byte) (cropped ? 1 : 0));
        dest.writeParcelable(uri, flags);
    }

    public static final Creator CREATOR = new app.ui2.MultiTypeParcelCreator(0);
}
