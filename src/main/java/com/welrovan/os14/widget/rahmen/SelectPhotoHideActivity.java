package com.welrovan.os14.widget.rahmen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welrovan.os14.launcher.R;

/**
 * Picks the photo of a photo-frame widget (ActionClickListener 6; extra widget_id): the system picker, then the
 * picked photo goes to the crop screen (CropPhotoActivity) with the widget's id and frame. No screen of its own.
 */
public class SelectPhotoHideActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No photo picked: nothing to crop.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent crop = new Intent(this, CropPhotoActivity.class).setData(data.getData())
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .putExtra("widget_id", getIntent().getIntExtra("widget_id", 0))
                    .putExtra("frame_res", R.drawable.rahmen_frame).putExtra("bg_res", R.drawable.rahmen_frame);
            startActivity(crop);
        }
        finish();
    }
}
