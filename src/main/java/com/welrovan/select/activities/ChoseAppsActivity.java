package com.welrovan.select.activities;

import android.app.Activity;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Chooses apps for the slot clicked (extra extra_click_position): apply returns selectedApps and
 * the position (ClickDispatcher.kt 20), cancel returns nothing (ActionClickListener 9).
 */
public class ChoseAppsActivity extends Activity {
    public ArrayList<Parcelable> selectedApps = new ArrayList<>();
    public int clickPosition;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clickPosition = getIntent().getIntExtra("extra_click_position", 0);
    }
}
