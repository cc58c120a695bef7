// Stand-in for com.gallery.imageselector.entry.Image, an image of the maker's unserved image-selector
// library: its file path and content Uri; for a video also its time added, title and duration.
package com.gallery.imageselector.entry;

import android.net.Uri;

public class Image {
    public String path;
    public Uri uri;

    public long time;
    public String name;
    public long duration;

    public Image(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public Image(String path, long time, String name, long duration, Uri uri) {
        this(path, uri);
        this.time = time;
        this.name = name;
        this.duration = duration;
    }
}
