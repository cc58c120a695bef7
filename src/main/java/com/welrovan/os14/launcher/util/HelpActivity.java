package com.welrovan.os14.launcher.util;

import android.app.Activity;

/** The help screen the teaching overlay opens (ClickDispatcher.kt 10; extras show_or_hide_title, switch_webview_select). */
public class HelpActivity extends Activity {
}
