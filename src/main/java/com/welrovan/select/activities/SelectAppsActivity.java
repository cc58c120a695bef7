package com.welrovan.select.activities;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;

import apps.AppItem;

/** The app-picking screen: the apps listed (each marked when picked) and a title that counts the picks. */
public class SelectAppsActivity extends Activity {
    public static ArrayList<AppItem> appItems;
    public String titleText;
    public TextView titleView;
    /** Whether the send button takes taps, and how many apps must be picked before it sends (ActionClickListener 10). */
    public boolean sendEnabled = true;
    public int minSelectCount;
}
