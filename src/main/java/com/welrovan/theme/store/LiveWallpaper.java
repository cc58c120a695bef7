package com.welrovan.theme.store;

/**
 * One live wallpaper of the store's list (or an ad item placed among them): the live-effect library's wallpaper
 * item (the library's search lists the same items, SearchActivity.allItems), which its preview screen opens.
 */
public class LiveWallpaper extends com.liveeffectlib.wallpaper.WallpaperItem {
}
