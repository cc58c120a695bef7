// Stand-in for com.gallery.imageselector.entry.Image, an image of the maker's unserved image-selector
// library: its file path and content Uri; for a video also its time added, title and duration.
package com.gallery.imageselector.entry;

import android.net.Uri;

public class Image implements android.os.Parcelable {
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

    public long id;

    public Image() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Path, time, name, id: the order app.ui2.MultiTypeParcelCreator type 1 reads. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeString(name);
        dest.writeLong(id);
    }

    public static final Creator CREATOR = new app.ui2.MultiTypeParcelCreator(1);
}
