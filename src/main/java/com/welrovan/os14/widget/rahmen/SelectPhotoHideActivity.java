package com.welrovan.os14.widget.rahmen;

import android.app.Activity;

/** Picks the photo of a photo-frame widget (ActionClickListener 6; extra widget_id). */
public class SelectPhotoHideActivity extends Activity {
}
