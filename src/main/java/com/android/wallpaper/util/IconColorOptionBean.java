package com.android.wallpaper.util;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;
import java.util.List;

/**
 * A downloaded theme's icon_color_adapter.json: the address of the theme's icon pack ("iconpack_url"); as an option
 * of the colour section (app.color.tile.IconColorTile) also its id and its colour icon packs.
 */
public class IconColorOptionBean {
    public String iconpack_url;
    public String id;
    public List<ColorCustomOption> icon_colors = new ArrayList<>();

    public String getIconpack_url() {
        return iconpack_url;
    }
}
