package com.midelor.launcherguide;

import android.app.Activity;

/** A screen that only brings the launcher's task to the front; ThemeDispatchRunnable 6 finishes it. */
public class BringToFrontActivity extends Activity {
}
