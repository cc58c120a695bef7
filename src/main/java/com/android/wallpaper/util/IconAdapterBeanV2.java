package com.android.wallpaper.util;

/** The colour icon-pack config (color_iconpack.json): its version and the optional zip of its images. */
public class IconAdapterBeanV2 {
    public int version;
    public String zipUrl;

    public int getVersion() {
        return version;
    }

    public String getZipUrl() {
        return zipUrl;
    }
}
