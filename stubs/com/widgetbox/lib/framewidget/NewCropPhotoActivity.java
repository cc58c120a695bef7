// Stand-in for com.widgetbox.lib.framewidget.NewCropPhotoActivity, the frame crop screen of the maker's unserved
// widget-box library: only the members this project calls (the picked photo, the frame and the crop scratch).
package com.widgetbox.lib.framewidget;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import na.BitmapBoundsCalculator;

/**
 * Crops a picked photo to a frame's shape (ClickDispatcher.kt 14): the picked photo (sourceUri) is
 * shown in surfaceView; confirm cuts frameBitmap's shape out of it, trims it or lays overlay over
 * it, saves source and crop and returns both paths.
 */
public class NewCropPhotoActivity extends ComponentActivity {
    public ActivityResultLauncher<PickVisualMediaRequest> pickLauncher;
    public View surfaceView;
    public Uri sourceUri;
    public Bitmap frameBitmap;
    public Bitmap overlay;
    public Bitmap cropSource;
    public Bitmap cropped;
    public Bitmap result;
    public BitmapBoundsCalculator calculator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        surfaceView = new View(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
        calculator = new BitmapBoundsCalculator(300);
        pickLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                sourceUri = uri;
            }
        });
    }
}
