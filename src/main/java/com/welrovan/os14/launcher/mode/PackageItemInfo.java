package com.welrovan.os14.launcher.mode;

import com.welrovan.os14.launcher.ItemInfo;

/** An item that stands for a whole package (its icon is the package's); its icon may be a low-resolution one at first. */
public class PackageItemInfo extends ItemInfo {
    public String packageName;
    public boolean usingLowResIcon;
}
