// Stand-in for com.widgetbox.lib.framewidget.FrameEditActivity, the photo-frame editor of the maker's unserved
// widget-box library: only the members this project calls (the photo picker and the edit view).
package com.widgetbox.lib.framewidget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import la.FrameEditHolder;

/**
 * The photo frame editor: pickLauncher picks the photo for the frame's slot 0 (ClickDispatcher.kt 13);
 * binding's progress overlay shows while the frame is saved (ClickDispatcher.kt 12).
 */
public class FrameEditActivity extends ComponentActivity {
    public ActivityResultLauncher<PickVisualMediaRequest> pickLauncher;
    public FrameEditHolder editView;
    private Binding binding;

    /** The editor's views besides the edit view. */
    public static class Binding {
        public View progressLayout;
        public TextView progressText;
        public View loadingView;
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editView = new FrameEditHolder(this);
        binding = new Binding();
        LinearLayout progressLayout = new LinearLayout(this);
        progressLayout.setOrientation(LinearLayout.VERTICAL);
        progressLayout.setGravity(Gravity.CENTER);
        progressLayout.setVisibility(View.GONE);
        progressLayout.addView(new ProgressBar(this));
        binding.progressText = new TextView(this);
        progressLayout.addView(binding.progressText);
        binding.progressLayout = progressLayout;
        FrameLayout root = new FrameLayout(this);
        root.addView(editView);
        root.addView(progressLayout);
        setContentView(root);
        pickLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                editView.frame.getFrame_item_crop().put(0, uri);
            }
        });
    }
}
