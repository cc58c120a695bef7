package com.welrovan.theme.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.welrovan.theme.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.handlers.InsetsListener;
import themeinfo.ThemeWallpaperInfo;

/**
 * Shows one wallpaper full screen (a picked image as the intent's data, or a store wallpaper in
 * extra {@link #EXTRA_WALLPAPER}) and sets it on the home screen, the lock screen or both. A set
 * wallpaper is kept in the "mine" wallpaper folder, and "action_theme_install_update" is sent.
 */
public class WallpaperSetActivity extends AppCompatActivity {
    public static final String EXTRA_WALLPAPER = "wallpaper_data";
    /** handler: the wallpaper could not be set. */
    public static final int MSG_SET_FAILED = 1001;
    /** handler: the wallpaper is set. */
    public static final int MSG_SET_DONE = 1002;

    /** Download progress of a store wallpaper. */
    public ProgressBar progressBar;
    /** The spinner shown while the image loads or the wallpaper is set. */
    public View progressView;
    public ImageView previewImage;
    public View bottomBar;
    public Toolbar toolbar;
    public DisplayMetrics displayMetrics;
    public Handler handler;
    public Uri wallpaperUri;
    public ThemeWallpaperInfo wallpaperInfo;
    /** A rewarded ad was watched for this wallpaper. */
    public boolean rewarded;
    /** The preview image is loaded. */
    public boolean isReady;

    /** Opens the screen for a store wallpaper. */
    public static void startSetWallpaper(Context context, ThemeWallpaperInfo info) {
        Intent intent = new Intent(context, WallpaperSetActivity.class);
        intent.putExtra(EXTRA_WALLPAPER, info);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The folder of the user's own ("mine") wallpapers. */
    public static File wallpaperDir() {
        return new File(Environment.getExternalStorageDirectory(), ".ThemePlay/wallpaper");
    }

    /** Keeps a copy of a picked image among the mine wallpapers, named by the time it was set. */
    public static void saveWallpaperUri(Context context, Uri uri) {
        File dir = wallpaperDir();
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String name = String.valueOf(System.currentTimeMillis());
        File out = new File(dir, name + ".png");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            out.delete();
            return;
        }
        keepFullImage(out, name);
    }

    /**
     * The mine page's grid shows name.png as the thumbnail and opens name.jpg (the full image,
     * WallpaperClickListener): the full image is kept beside it.
     */
    public static void keepFullImage(File thumbnail, String name) {
        File full = new File(thumbnail.getParentFile(), name + ".jpg");
        try (InputStream in = new java.io.FileInputStream(thumbnail); OutputStream os = new FileOutputStream(full)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            full.delete();
        }
    }

    public static void saveUriWallpaper(Context context, Uri uri) {
        saveWallpaperUri(context, uri);
    }

    /** Keeps a set store wallpaper among the mine wallpapers as name.png. */
    public static void saveWallpaperBitmap(Bitmap bitmap, String name) {
        File dir = wallpaperDir();
        if (bitmap == null || name == null || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        try (OutputStream os = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException ignored) {
            return;
        }
        keepFullImage(new File(dir, name + ".png"), name);
    }

    public static void saveBitmapWallpaper(Bitmap bitmap, String name) {
        saveWallpaperBitmap(bitmap, name);
    }

    public static void saveWallpaper(Bitmap bitmap, String name) {
        saveWallpaperBitmap(bitmap, name);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_wallpaper_activity);
        displayMetrics = getResources().getDisplayMetrics();
        previewImage = findViewById(R.id.wallpaper_set_preview);
        progressBar = findViewById(R.id.wallpaper_set_download_progress);
        progressView = findViewById(R.id.wallpaper_set_progress);
        bottomBar = findViewById(R.id.wallpaper_set_bottom_bar);
        toolbar = findViewById(R.id.wallpaper_set_toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.wallpaper_set_root), new InsetsListener(this, toolbar));

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                progressView.setVisibility(View.GONE);
                if (msg.what == MSG_SET_DONE) {
                    Toast.makeText(WallpaperSetActivity.this, R.string.wallpaper_set_done, Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                } else if (msg.what == MSG_SET_FAILED) {
                    Toast.makeText(WallpaperSetActivity.this, R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
                }
            }
        };

        wallpaperUri = getIntent().getData();
        wallpaperInfo = (ThemeWallpaperInfo) getIntent().getSerializableExtra(EXTRA_WALLPAPER);
        Object source = wallpaperUri != null ? wallpaperUri : wallpaperInfo != null ? wallpaperInfo.url : null;
        progressBar.setVisibility(wallpaperInfo != null && wallpaperUri == null ? View.VISIBLE : View.GONE);
        if (source != null) {
            Glide.with(this).load(source).listener((RequestListener) new app.handlers.WallpaperSetCallback(this))
                    .addListener(new app.handlers.ImageLoadCallback(this)).into(previewImage);
        } else {
            progressView.setVisibility(View.GONE);
        }

        findViewById(R.id.wallpaper_set_button).setOnClickListener(v -> showDestinationDialog());
    }

    /** Home (1), lock (2) or both (3): the WallpaperManager flags. */
    public void showDestinationDialog() {
        CharSequence[] items = {getString(R.string.wallpaper_set_home), getString(R.string.wallpaper_set_lock),
                getString(R.string.wallpaper_set_both)};
        new AlertDialog.Builder(this).setItems(items, new app.handlers.DialogClickListener(this, 0)).show();
    }

    /** Sets the shown image on a background thread; handler hears MSG_SET_DONE or MSG_SET_FAILED. */
    public void applyWallpaper(int which) {
        Drawable drawable = previewImage.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            handler.sendEmptyMessage(MSG_SET_FAILED);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        progressView.setVisibility(View.VISIBLE);
        new Thread(() -> {
            try {
                WallpaperManager.getInstance(this).setBitmap(bitmap, null, true, which);
                if (wallpaperUri != null) {
                    saveWallpaperUri(this, wallpaperUri);
                } else if (wallpaperInfo != null) {
                    saveWallpaperBitmap(bitmap, wallpaperInfo.name);
                }
                Intent intent = new Intent("action_theme_install_update");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                handler.sendEmptyMessage(MSG_SET_DONE);
            } catch (IOException | RuntimeException e) {
                handler.sendEmptyMessage(MSG_SET_FAILED);
            }
        }).start();
    }
}
