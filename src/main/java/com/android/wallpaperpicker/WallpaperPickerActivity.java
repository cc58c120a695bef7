package com.android.wallpaperpicker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welrovan.os14.launcher.R;

import java.io.File;

import app.adapter.MultiCallback;

/** The wallpaper picker screen. */
public class WallpaperPickerActivity extends ComponentActivity {
    /** The crop screen's request code; its OK result closes the picker with OK. */
    public static final int REQUEST_CROP = 5;

    /** True when a picked wallpaper is ready to be set. */
    public boolean wallpaperReady;
    /** The picked wallpaper's file and the details that the file-info dialog shows (name, date, size in KB). */
    public File wallpaperFile;
    public String fileName;
    public String fileDate;
    public String fileSizeKb;
    /** A picture picked from the gallery to be set as the wallpaper. */
    public Uri pickedImage;
    /**
     * The first commit's names for the picker's preview state (ActionClickListener 7 leaves it):
     * t while a picked picture's preview shows; l and z its views, A and B its buttons; m the
     * thumbnail strip's scroller and E the strip (the preview's entry first); v and y the picker's
     * own buttons.
     */
    public boolean t;
    public android.view.View l, z, A, B, v, y, m;
    public android.view.ViewGroup E;
    /** The gallery's picker; its result (MultiCallback) goes to handlePickedImage. */
    public ActivityResultLauncher<String> imagePicker;

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_picker);
        l = findViewById(R.id.picker_preview);
        z = findViewById(R.id.picker_preview_image);
        A = findViewById(R.id.picker_edit_done);
        B = findViewById(R.id.picker_edit_delete);
        v = findViewById(R.id.picker_gallery);
        w = findViewById(R.id.picker_edit);
        x = findViewById(R.id.picker_info);
        y = findViewById(R.id.picker_set);
        m = findViewById(R.id.picker_strip_scroll);
        E = findViewById(R.id.picker_strip);
        imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), (ActivityResultCallback) new MultiCallback(this, 2));
        v.setOnClickListener(view -> imagePicker.launch("image/*"));
        w.setOnClickListener(new app.handler.ClickDispatcher(this, 21));
        A.setOnClickListener(new com.welrovan.os14.draggablegridviewpager.ActionClickListener(this, 7));
        x.setOnClickListener(new com.welrovan.os14.draggablegridviewpager.ClickDispatcher(this, 18));
        y.setOnClickListener(view -> applySelectedTile());
        // The strip's first tile is the wallpaper now set.
        android.widget.ImageView current = (android.widget.ImageView) s(E, new app.wallpaper.WallpaperTileInfo(), true);
        current.setImageDrawable(WallpaperManager.getInstance(this).peekDrawable());
        E.addView(current);
    }

    /** Apply: the strip's selected tile's wallpaper is set (the current one is set again), and the picker closes with OK. */
    public void applySelectedTile() {
        for (int i = 0; i < E.getChildCount(); i++) {
            android.view.View tile = E.getChildAt(i);
            if (!tile.isSelected()) {
                continue;
            }
            android.graphics.drawable.Drawable picture = ((android.widget.ImageView) tile).getDrawable();
            try {
                if (picture instanceof android.graphics.drawable.BitmapDrawable) {
                    WallpaperManager.getInstance(this).setBitmap(((android.graphics.drawable.BitmapDrawable) picture).getBitmap());
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
                return;
            }
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
    }

    /** Records whether the picked wallpaper is ready and refreshes the screen's actions. */
    public void updateState(boolean ready) {
        wallpaperReady = ready;
        invalidateOptionsMenu();
    }

    /**
     * Takes a picture picked from the gallery (MultiCallback's picker result): it goes to the crop
     * screen first; back from the crop it is the wallpaper to set.
     */
    public void handlePickedImage(Uri uri, boolean fromCrop) {
        pickedImage = uri;
        // A picked file is the temp image whose details the picker shows (ClickDispatcher.kt 18).
        wallpaperFile = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
        if (!fromCrop) {
            startActivityForResult(new Intent(this, WallpaperCropActivity.class).setData(uri), REQUEST_CROP);
            return;
        }
        updateState(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            handlePickedImage(pickedImage, true);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The picker's edit mode (app.handler.ClickDispatcher 21), under the first commit's names beside
     * t, l, z, A, B, v, y, m and E: u while it shows, w the view it hides with v and y, x the view it
     * hides on leaving.
     */
    public boolean u;
    public android.view.View w;
    public android.view.View x;

    /** Makes the strip's tile view for info (the edit mode's empty tile first), shown selected or not. */
    public android.view.View s(android.view.ViewGroup parent, app.wallpaper.WallpaperTileInfo info, boolean selected) {
        android.widget.ImageView tile = new android.widget.ImageView(parent.getContext());
        tile.setTag(info);
        tile.setSelected(selected);
        return tile;
    }
}
