package com.welrovan.theme.store;

import android.app.Activity;

/** The store's wallpaper tab screen; its search button opens the store search on wallpapers (ClickDispatcher 8). */
public class WallpaperTabActivity extends Activity {
}
