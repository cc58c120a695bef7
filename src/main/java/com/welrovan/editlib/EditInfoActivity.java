package com.welrovan.editlib;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The icon edit screen: iconView shows the icon being edited; ui.toggle's listeners put it on a
 * white background (backgroundIcon) or back to originalIcon, and switch the option on or off.
 */
public class EditInfoActivity extends AppCompatActivity {
    public ImageView iconView;
    public Bitmap iconBitmap;
    public Bitmap originalIcon;
    public Bitmap backgroundIcon;
    public boolean whiteBackground;
    public boolean optionEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconView = new ImageView(this);
        setContentView(iconView);
    }
}
