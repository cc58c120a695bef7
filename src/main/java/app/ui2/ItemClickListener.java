/*
 * Handles item clicks in three lists, chosen by type. Type 0 launches a system image cropper for a
 * selected image. Type 1 handles a tap in the recommended-wallpaper row. Any other type appends a
 * component to a stored control-center string, capped at eight entries. The first constructor
 * stores a ViewHolder as the item; the second fixes type 0 and stores the Image. Each branch casts
 * the adapter and item to the types its case expects, so a listener built with a mismatched type
 * fails with a ClassCastException on click.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import app.calendar.FileUtils;

import app.controls.ControlCenterEntry;

import app.controls.ControlCenterList;

import app.model.ComponentEntry;

import app.settings.ui.PickerHost;

import app.settings.ui.ThemeIconFragment;

import services.ControlCenterService;

import settings.ControlCenterControlsSetting;

import wallpaper.picker.ImageViewHolder;

import wallpaper.picker.RecommendAdapter;

import wallpaper.picker.RecommendSection;

import wallpaper.picker.WallpaperHandler;

import java.io.File;

public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    public final RecyclerView.Adapter adapter;
    public final int type;

    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int i, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = viewHolder;
        // position is declared below the constructors but, being final, must be assigned by both
        // of them.
        this.position = i;
    }

    public ItemClickListener(OptionsFragment optionsFragment, int i, Image image) {
        this.type = 0;
        this.adapter = optionsFragment;
        this.position = i;
        this.item = image;
    }

    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OptionsFragment optionsFragment = (OptionsFragment) this.adapter;
                ImageSelectorActivity imageSelectorActivity = optionsFragment.activity;
                int cropPosition = this.position;
                // The clicked position is stored on the activity and is also used below to pick
                // the crop item and the file name.
                imageSelectorActivity.cropPosition = cropPosition;
                StringBuilder sb = new StringBuilder();
                StringBuilder cacheDir = sb.append(imageSelectorActivity.getExternalCacheDir().getAbsolutePath());
                String separator = File.separator;
                String dirPath = android.support.v4.media.a_2.p(cacheDir, separator, "temp");
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 30 the temp directory moves from the external cache to
                // Download/<package> under external storage, for example .../Download/com.example
                // for the package com.example.
                if (sdkInt >= 30) {
                    dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "Download"
                            + separator + imageSelectorActivity.getPackageName();
                }
                String fileName = android.support.v4.media.a_2.f(cropPosition, "temp", ".png");
                ((CropBitmapItem) imageSelectorActivity.cropItems.get(cropPosition)).cropPath = android.support.v4.media.a_2.D(dirPath, separator, fileName);
                Image image = (Image) this.item;
                Uri uri = image.uri;
                String imagePath = image.path;
                int cropWidth = imageSelectorActivity.cropWidth;
                int cropHeight = imageSelectorActivity.cropHeight;
                // Built from the same inputs as the crop item's cropPath just above, so the item
                // records the path the cropper is told to write to.
                String outputPath = android.support.v4.media.a_2.D(dirPath, separator, fileName);
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File imageFile = new File(imagePath);
                Toast toast;
                // A missing source file shows a toast, and the cropper is never launched.
                if (!imageFile.exists()) {
                    toast = FileUtils.makeToast(imageSelectorActivity, 0, "image file not found");
                } else {
                    if (uri == null) {
                        if (sdkInt >= 24) {
                            // Without a stored Uri, API 24 and later share the file through
                            // FileProvider with the authority package + ".provider"; older
                            // versions use a plain file Uri.
                            uri = FileProvider.getUriForFile(imageSelectorActivity, imageSelectorActivity.getPackageName() + ".provider", imageFile);
                        } else {
                            uri = Uri.fromFile(imageFile);
                        }
                    }
                    // Let a system cropper write the cropped PNG to the output path
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    // 3 is FLAG_GRANT_READ_URI_PERMISSION (1) plus FLAG_GRANT_WRITE_URI_PERMISSION
                    // (2), which lets the cropper open the content Uri.
                    intent.addFlags(3);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("crop", "true");
                    // Aspect ratio and output size are both cropWidth by cropHeight, so the result
                    // has exactly those pixel dimensions when the cropper honours the extras.
                    intent.putExtra("aspectX", cropWidth);
                    intent.putExtra("aspectY", cropHeight);
                    intent.putExtra("outputX", cropWidth);
                    intent.putExtra("outputY", cropHeight);
                    intent.putExtra("scale", true);
                    intent.putExtra("output", Uri.fromFile(new File(outputPath)));
                    intent.putExtra("outputFormat", "PNG");
                    intent.resolveActivity(imageSelectorActivity.getPackageManager());
                    try {
                        // If no activity handles the action, startActivityForResult throws and the
                        // catch shows "No app found"; request code 1000 tags the result.
                        imageSelectorActivity.startActivityForResult(intent, 1000);
                        return;
                    } catch (Exception e) {
                        toast = FileUtils.makeToast(imageSelectorActivity, 1, "No app found");
                    }
                }
                // Reached only from the two failure paths; the success path returns before it.
                toast.show();
                return;
            case 1:
                int bindingAdapterPosition = ((ImageViewHolder) this.item).getBindingAdapterPosition();
                RecommendAdapter recommendAdapter = (RecommendAdapter) this.adapter;
                int lastPosition = recommendAdapter.section.imageUris.size() - 1;
                RecommendSection section = recommendAdapter.section;
                // The last row is a special entry: with five uris, position 4 opens the page and
                // positions 0 to 3 load a preview.
                if (bindingAdapterPosition == lastPosition) {
                    WallpaperHandler wallpaperHandler = section.wallpaperFetcher;
                    ThemeIconFragment themeIconFragment = new ThemeIconFragment();
                    // The page applies (or first sets) the wallpaper picked in this row.
                    themeIconFragment.themeViewModel = section;
                    ((PickerHost) wallpaperHandler).open(themeIconFragment);
                    // When that boolean resource is true, the bottom sheet found by its tag is
                    // removed; commitAllowingStateLoss avoids an exception if state has already
                    // been saved.
                    if (section.context.getResources().getBoolean(2131034207)) {
                        FragmentManager supportFragmentManager = ((AppCompatActivity) section.activity)
                                .getSupportFragmentManager();
                        Fragment fragment = supportFragmentManager.findFragmentByTag("WallpaperRecommendBottomSheetFragment");
                        if (fragment != null) {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.remove(fragment);
                            transaction.commitAllowingStateLoss();
                        }
                    }
                } else {
                    // The uri lookup uses the position captured at construction, while the
                    // last-row test above uses the holder's current binding position.
                    Uri wallpaperUri = (Uri) section.imageUris.get(this.position);
                    section.currentWallpaper = new NetworkWallpaperInfo(wallpaperUri);
                    section.loadPreview((NetworkWallpaperInfo) section.currentWallpaper);
                }
                return;
            default:
                ControlCenterEntry controlCenterEntry = (ControlCenterEntry) this.item;
                String saved = com.bumptech.glide.d_2.u(controlCenterEntry.context);
                // split drops trailing empty strings, so "a;b;" counts 2. Once eight tokens are
                // saved, the click does nothing.
                if (saved.split(";").length < 8) {
                    StringBuilder sb2 = new StringBuilder(saved);
                    ControlCenterList controlCenterList = (ControlCenterList) this.adapter;
                    // The appended token is the ComponentName's toString followed by ";".
                    StringBuilder append = sb2.append(((ComponentEntry) controlCenterList.items.get(this.position)).intent.getComponent()).append(";");
                    String updated = new String(append);
                    com.bumptech.glide.d_2.F(controlCenterEntry.context, updated);
                    ((ControlCenterControlsSetting) controlCenterList.setting).reload();
                    // After saving, the setting reloads, and the service, when present, is flagged
                    // to refresh.
                    ControlCenterService controlCenterService = ((ControlCenterControlsSetting) controlCenterList.setting).service;
                    if (controlCenterService != null) {
                        controlCenterService.needsRefresh = Boolean.TRUE;
                    }
                }
                return;
        }
    }
}
