package com.android.wallpaper.util;

/** The colour icon-pack config (color_iconpack.json): its version and the optional zip of its images. */
public class IconAdapterBeanV2 {
    public int version;
    public String zipUrl;
    /** The colour icon packs, by category (each category is a tab of the icon-pack section), in the file's order. */
    public java.util.LinkedHashMap<String, java.util.List<IconColorOptionBean>> data;

    public int getVersion() {
        return version;
    }

    public String getZipUrl() {
        return zipUrl;
    }
}
