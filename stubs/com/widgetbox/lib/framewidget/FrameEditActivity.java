// Stand-in for com.widgetbox.lib.framewidget.FrameEditActivity, the photo-frame editor of the maker's unserved
// widget-box library: only the members this project calls (the photo picker and the edit view).
package com.widgetbox.lib.framewidget;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import la.FrameEditHolder;

/** The photo frame editor: pickLauncher picks the photo for the frame's slot 0 (ClickDispatcher.kt 13). */
public class FrameEditActivity extends ComponentActivity {
    public ActivityResultLauncher<PickVisualMediaRequest> pickLauncher;
    public FrameEditHolder editView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editView = new FrameEditHolder(this);
        setContentView(editView);
        pickLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                editView.frame.getFrame_item_crop().put(0, uri);
            }
        });
    }
}
