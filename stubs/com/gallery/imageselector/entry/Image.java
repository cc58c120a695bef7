// Stand-in for com.gallery.imageselector.entry.Image, an image of the maker's unserved image-selector
// library: its file path and content Uri.
package com.gallery.imageselector.entry;

import android.net.Uri;

public class Image {
    public String path;
    public Uri uri;

    public Image(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }
}
