package com.videoclip;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The video-clip screen's start: it picks a video from the device (openPicker) for the clip
 * editor. pickMode is the kind of media it picks.
 */
public class MainActivity extends AppCompatActivity {
    public static String pickMode = "video/*";

    /** Opens the system picker for a video; the result comes back under requestCode. */
    public void openPicker(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(pickMode);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }
}
