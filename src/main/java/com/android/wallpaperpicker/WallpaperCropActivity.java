package com.android.wallpaperpicker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.welrovan.os14.launcher.R;

import java.io.InputStream;

import app.anim.LauncherTaskRunnable;
import app.background.tasks.TaskRunnable;
import app.crop.LoadTask;

/** The wallpaper crop screen: shows the picked picture (the Intent's data) and sets it as the wallpaper on apply. */
public class WallpaperCropActivity extends Activity {
    /** The crop job in progress (the latest one started). */
    public app.wallpaper.CropTask g;
    /** The view shown when the crop job is done. */
    public View b;
    /** Enabled once the picture has loaded (LoadTask state 2). */
    public View applyButton;
    /** The loaded picture. */
    public Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_crop);
        ImageView image = findViewById(R.id.crop_image);
        b = findViewById(R.id.crop_done);
        applyButton = findViewById(R.id.crop_apply);
        applyButton.setEnabled(false);
        applyButton.setOnClickListener(view -> apply());
        Uri uri = getIntent().getData();
        // The picture loads off the UI thread; TaskRunnable 9 then enables apply (state 2) or closes with a toast.
        new Thread(() -> {
            LoadTask task = new LoadTask();
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                picture = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                picture = null;
            }
            task.state = picture != null ? 2 : 3;
            runOnUiThread(() -> {
                if (picture != null) {
                    image.setImageBitmap(picture);
                }
                new TaskRunnable(9, this, task).run();
            });
        }).start();
    }

    /** Sets the picture as the wallpaper off the UI thread; LauncherTaskRunnable 7 shows b, and the screen closes with OK. */
    public void apply() {
        app.wallpaper.CropTask task = new app.wallpaper.CropTask();
        g = task;
        applyButton.setEnabled(false);
        new Thread(() -> {
            try {
                WallpaperManager.getInstance(this).setBitmap(picture);
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> applyButton.setEnabled(true));
                return;
            }
            runOnUiThread(new LauncherTaskRunnable(7, task, this));
            runOnUiThread(() -> {
                setResult(RESULT_OK);
                finish();
            });
        }).start();
    }
}
