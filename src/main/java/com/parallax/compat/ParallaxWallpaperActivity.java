package com.parallax.compat;

import androidx.appcompat.app.AppCompatActivity;

/** The parallax wallpaper screen that the parallax widget's tap (ClickDispatcher 11) names. */
public class ParallaxWallpaperActivity extends AppCompatActivity {
    public static int requestCode = 0;
}
