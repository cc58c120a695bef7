package com.welrovan.os14.launcher.folder;

import android.app.Activity;

/** The settings screen of a large folder (FolderSuperLayout); its close button finishes it (ClickHandler 12). */
public class FolderSuperConfigActivity extends Activity {
}
