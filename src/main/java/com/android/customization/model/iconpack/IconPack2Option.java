package com.android.customization.model.iconpack;

/**
 * One icon pack of the icon-pack section: a built-in one (drawableId &gt; 0, its preview drawable) or
 * one read from icon_pack_config.json (its preview image by name and address).
 */
public class IconPack2Option {
    public String name;
    public String preview_name;
    public String preview_url;
    public int drawableId;

    public IconPack2Option(String name, String previewName, String previewUrl, int drawableId) {
        this.name = name;
        this.preview_name = previewName;
        this.preview_url = previewUrl;
        this.drawableId = drawableId;
    }
}
