package com.android.customization.model.mask;

/**
 * An icon mask choice: the mask drawable by name and id, and how the icon sits in it (scale and
 * offsets, stored with the mask as JSON).
 */
public class IconMaskOption {
    public final String iconMaskName;
    public final int drawableId;
    public final String title;
    public float scale;
    public float offsetX;
    public float offsetY;

    public IconMaskOption(String iconMaskName, int drawableId, String title) {
        this.iconMaskName = iconMaskName;
        this.drawableId = drawableId;
        this.title = title;
    }
}
