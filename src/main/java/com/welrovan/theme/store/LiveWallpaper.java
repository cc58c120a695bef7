package com.welrovan.theme.store;

/** One live wallpaper of the store's list (or an ad item placed among them). */
public class LiveWallpaper {
    public String name;
}
