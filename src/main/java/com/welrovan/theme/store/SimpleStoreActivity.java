package com.welrovan.theme.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.R;

/**
 * The simple store: its pages are fragments (BaseStoreFragment subclasses, which see
 * isSimpleStore) in one container. Picking an own image with the photo picker
 * (pickMediaLauncher) opens it in WallpaperSetActivity.
 */
public class SimpleStoreActivity extends AppCompatActivity {
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_store_layout);
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onImagePicked);
    }

    /** A picked image opens in the set-wallpaper screen; a cancelled pick does nothing. */
    public void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(this, WallpaperSetActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, 1);
    }
}
