/*
 * Relays a start request to CustomizationPickerActivity with the caller's extras copied over. When
 * the picker finishes, it passes the picker's result code and data back to its own caller and
 * closes.
 */
package com.android.wallpaper.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import support.ColorUtils2;

/**
 * Opens the customization picker with the extras it was started with, and finishes with the
 * picker's result.
 */
public class PassThroughCustomizationPickerActivity extends Activity {
    private static final int REQUEST_PICKER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation launches the picker. After a recreation the earlier launch's
        // result still arrives, so launching again would open a second picker.
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, CustomizationPickerActivity.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            ColorUtils2.launchForResult(this, intent, REQUEST_PICKER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICKER) {
            setResult(resultCode, data);
            finish();
        }
    }
}
