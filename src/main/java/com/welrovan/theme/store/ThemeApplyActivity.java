/*
 * Shows the theme passed in the starting Intent and applies it when asked. onCreate reads the
 * theme, looks up its favourite count and state under one key, builds the screen in code and
 * decodes the folder wallpaper as a preview. A tap on the button passes a storage-permission gate
 * below Android Q. applyTheme then runs at once or from the permission result: it saves the
 * choice, sends two broadcasts to this app's own package and sets the wallpaper on a new thread.
 * wallpaperFile serves both the preview and the apply step, so both use the same file.
 */
package com.welrovan.theme.store;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.e_2;
import com.welrovan.theme.R;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.util.WallpaperUtils;

import java.io.File;

import model.ThemeInfo;

/**
 * Applies one downloaded theme (extra "theme_data"): shows its wallpaper, name and likes, and its
 * apply button stores the theme as the one in use, tells the launcher (action_download_and_apply_theme,
 * <package>.ACTION_APPLY_THEME) and sets the theme folder's wallpaper. Reading the folder needs the
 * storage PERMISSIONS below Android Q.
 */
public class ThemeApplyActivity extends AppCompatActivity {
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The permission result is matched against this code, so results of other requests are
     * ignored.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    public ThemeInfo themeInfo;
    public int favoriteCount;
    public boolean isFavorite;
    public TextView countView;
    public ImageView favoriteIcon;
    public ImageView wallpaperView;
    public Button applyButton;
    /** Set once the theme may be applied. */
    public boolean readyToApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra ends the screen at once, because every later step reads themeInfo.
        themeInfo = (ThemeInfo) getIntent().getSerializableExtra("theme_data");
        if (themeInfo == null) {
            finish();
            return;
        }
        // A theme with an onlineId uses its local key and count, and any other theme uses its
        // remote ones; the same key feeds both lookups so the count and the icon agree.
        String key = themeInfo.onlineId != null ? themeInfo.getLocalKey() : themeInfo.remoteKey;
        favoriteCount = ThemeUtils.getFavoriteCount(this, themeInfo.onlineId != null ? themeInfo.getLocalCount() : themeInfo.remoteCount, key);
        isFavorite = ThemeUtils.isFavorite(this, key);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        wallpaperView = new ImageView(this);
        // A height of 0 with weight 1 gives the wallpaper all the height the name, likes and
        // button leave.
        root.addView(wallpaperView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView nameView = new TextView(this);
        nameView.setText(themeInfo.name);
        root.addView(nameView);
        LinearLayout likes = new LinearLayout(this);
        favoriteIcon = new ImageView(this);
        favoriteIcon.setImageResource(isFavorite ? R.drawable.liked_bg : R.drawable.unliked_bg);
        likes.addView(favoriteIcon);
        countView = new TextView(this);
        countView.setText(String.valueOf(favoriteCount));
        likes.addView(countView);
        root.addView(likes);
        applyButton = new Button(this);
        applyButton.setText(R.string.detail_theme_apply);
        applyButton.setOnClickListener(v -> onApplyClicked());
        root.addView(applyButton);
        setContentView(root);

        // decodeFile gives null for an unreadable file, which leaves the view without a picture.
        File wallpaper = wallpaperFile();
        if (wallpaper != null) {
            wallpaperView.setImageBitmap(BitmapFactory.decodeFile(wallpaper.getPath()));
        }
    }

    /** The theme folder's wallpaper.jpg, else its wallpaper.png, or null when it has neither. */
    public File wallpaperFile() {
        // The name is trimmed so surrounding spaces do not change the folder; when both files
        // exist the jpg wins.
        File folder = new File(e_2.f_2, themeInfo.name.trim());
        File jpg = new File(folder, "wallpaper.jpg");
        if (jpg.isFile()) return jpg;
        File png = new File(folder, "wallpaper.png");
        return png.isFile() ? png : null;
    }

    private void onApplyClicked() {
        // Only the read permission is checked; when it is missing both are requested and
        // applyTheme waits for onRequestPermissionsResult. From Q on the step is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
            return;
        }
        applyTheme();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or a cancelled request with empty grantResults, applies nothing; the user can
        // tap again.
        if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            applyTheme();
        }
    }

    /** Stores the theme as the one in use, tells the launcher, and sets its wallpaper on a worker thread. */
    public void applyTheme() {
        ThemeUtils.setThemePackageName(this, themeInfo.packageName);
        ThemeUtils.setThemeName(this, themeInfo.name);
        Intent download = new Intent("action_download_and_apply_theme");
        download.putExtra("extra_theme_package_name", themeInfo.packageName);
        // setPackage limits delivery to receivers in this app.
        download.setPackage(getPackageName());
        sendBroadcast(download);
        Intent apply = new Intent(getPackageName() + ".ACTION_APPLY_THEME");
        apply.putExtra("EXTRA_THEME_FILE_NAME", themeInfo.name);
        apply.putExtra("EXTRA_THEME_PKG", themeInfo.packageName);
        apply.putExtra("EXTRA_THEME_NAME", themeInfo.name);
        apply.setPackage(getPackageName());
        sendBroadcast(apply);
        File wallpaper = wallpaperFile();
        // Without a wallpaper file the theme is still stored and broadcast; only the wallpaper
        // step is skipped.
        if (wallpaper == null) return;
        String path = wallpaper.getPath();
        // Decoding, cropping and setting run off the UI thread; a picture that does not decode
        // ends the thread quietly.
        new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) return;
            // One suggest size is passed to the crop, the set call and the first save, so all
            // three use the same dimensions.
            PointF suggest = WallpaperUtils.getWallpaperSuggest(getResources(), (WindowManager) getSystemService(WINDOW_SERVICE));
            WallpaperUtils.realSetWallpaper(this, WallpaperUtils.cropWallpaperBitmap(bitmap, suggest, null), suggest);
            WallpaperUtils.saveSpecialSuggestWallpaperDimension(this, path, suggest);
            WallpaperUtils.saveSuggestWallpaperDimension(this);
        }).start();
    }
}
