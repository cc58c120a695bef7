/*
 * Forwards each launch to PassThroughCustomizationPickerActivity with the incoming extras, then
 * finishes itself so only the target activity remains.
 */
package com.android.wallpaper.picker;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import util.ColorUtils2;

public class TrampolinePickerActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // A launch with no extras forwards an empty Bundle instead.
        if (extras == null) {
            extras = new Bundle();
        }
        ColorUtils2.launchForResult(this, new Intent(this, PassThroughCustomizationPickerActivity.class).putExtras(extras), 0);
        finish();
    }
}
