// Stand-in for com.liveeffectlib.wallpaper.WallpaperItem, a live wallpaper of the maker's unserved
// live-effect library: only what this project uses (it travels in Intent extras as a Parcelable;
// app.lighteffect.ui.LiveItemParcelCreator type 5 reads it back).
package com.liveeffectlib.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

public class WallpaperItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.lighteffect.ui.LiveItemParcelCreator(5);

    public String name;
    public int type;
    /** Where the wallpaper's files come from. */
    public String source;
    public int version;
    /** The folder of its unpacked files, and the path of its saved still image. */
    public String resourceDir;
    public String imagePath;
    /** What the store lists of it: its title, preview, images, category, size and links, and the user's state. */
    public String title;
    public String previewUrl;
    public boolean isNew;
    public String[] imageUrls;
    public String[] imageNames;
    public String category;
    public long size;
    public int width;
    public int height;
    public String videoUrl;
    public String configUrl;
    public String packageName;
    public long updateTime;
    public boolean isDownloaded;
    public long downloadTime;
    public boolean isFavorite;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(previewUrl);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeStringArray(imageUrls);
        dest.writeStringArray(imageNames);
        dest.writeString(category);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(type);
        dest.writeInt(version);
        dest.writeString(videoUrl);
        dest.writeString(configUrl);
        dest.writeString(packageName);
        dest.writeLong(updateTime);
        dest.writeByte((byte) (isDownloaded ? 1 : 0));
        dest.writeLong(downloadTime);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
    }
}
