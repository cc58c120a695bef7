// Stand-in for com.gallery.imageselector.VideoSelectorActivity, the video picker screen of the maker's
// unserved image-selector library: only the folder list this project reads. It lays out no screen.
package com.gallery.imageselector;

import android.app.Activity;

import java.util.ArrayList;

public class VideoSelectorActivity extends Activity {
    /** The folders of videos found. */
    public ArrayList folders;
}
