package com.welrovan.os14.launcher;

/** A view that shows an item's icon and takes it again once the icon cache has loaded its high-resolution one. */
public interface IconCache$ReapplyItemInfo {
    void reapplyItemInfo(ItemInfo info);
}
