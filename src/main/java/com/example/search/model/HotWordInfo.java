package com.example.search.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the search screen's hot words or top sites, as the server's answer lists them
 * (com.bumptech.glide.g.u0 / x0). Parcelled as nine strings, id through extra, in the order that
 * app.customization.ParcelableFactory type 5 reads them back.
 */
public class HotWordInfo implements Parcelable {
    public String id;
    public String title;
    public String description;
    public String url;
    public String iconUrl;
    public String imageUrl;
    public String type;
    public String source;
    public String extra;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeString(iconUrl);
        dest.writeString(imageUrl);
        dest.writeString(type);
        dest.writeString(source);
        dest.writeString(extra);
    }

    public static final Creator CREATOR = new app.customization.ParcelableFactory(5);
}
