// Stand-in for com.gallery.imageselector.VideoSelectorActivity, the video picker screen of the maker's
// unserved image-selector library: only the folder list this project reads, and what TaskRunner 11 calls to
// show it (the list laid out, the first folder selected). It lays out no screen.
package com.gallery.imageselector;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import media.MediaFolder;

public class VideoSelectorActivity extends Activity {
    /** The folders of videos found, and the one whose videos are shown. */
    public ArrayList folders;
    public MediaFolder currentFolder;

    /** Lays the folder list out with layoutManager and fills it from folders; the stand-in has no list view. */
    public void updateFolderList(LinearLayoutManager layoutManager) {
    }

    /** Shows the videos of folder. */
    public void selectFolder(MediaFolder folder) {
        currentFolder = folder;
    }
}
