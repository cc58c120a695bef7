package com.android.wallpaper.util;

/** A downloaded theme's icon_color_adapter.json: the address of the theme's icon pack ("iconpack_url"). */
public class IconColorOptionBean {
    public String iconpack_url;

    public String getIconpack_url() {
        return iconpack_url;
    }
}
