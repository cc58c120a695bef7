// Stand-in for the live-effect library's RGB light preset (not served; see README): its key, icon and title, and
// the colours, colour option, size and speed (one cycle's duration in ms) the RGB light screen copies from it.
package com.liveeffectlib.rgbLight;

import com.liveeffectlib.LiveEffectItem;

public class RGBLightItem extends LiveEffectItem {
    public String key;
    public int iconRes;
    public int titleRes;
    public int[] colors;
    public int optionValue;
    public int sizeProgress;
    public int speedDuration;

    public RGBLightItem(String key) {
        super(key);
        this.key = key;
    }
}
