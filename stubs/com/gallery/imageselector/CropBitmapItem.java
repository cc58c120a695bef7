// Stand-in for com.gallery.imageselector.CropBitmapItem of the maker's unserved image-selector
// library: a selected image to crop (path, Uri) and where its crop is written.
package com.gallery.imageselector;

import android.net.Uri;

public class CropBitmapItem {
    public String path;
    public Uri uri;
    public String cropPath;

    public CropBitmapItem(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }
}
