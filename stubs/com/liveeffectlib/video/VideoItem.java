// Stand-in for com.liveeffectlib.video.VideoItem, a video wallpaper of the maker's unserved live-effect library:
// its name, and where its settings are kept.
package com.liveeffectlib.video;

import android.content.Context;

import java.io.File;
import java.io.Serializable;

public class VideoItem implements Serializable {
    public String name;

    /** The file of a video wallpaper's settings (JSON): video/<name>/settings.json in the app's files. */
    public static String getSettingsPath(Context context, String name) {
        return new File(context.getFilesDir(), "video/" + name + "/settings.json").getPath();
    }
}
