// Stand-in for the live-effect library's breathing-light item (not served; see README): its colours,
// line width and length, one breath's duration in ms, and whether the saved preferences override them.
package com.liveeffectlib.rgbLight;

import android.os.Parcel;
import android.os.Parcelable;

import com.liveeffectlib.LiveEffectItem;

public class BreathLightItem extends LiveEffectItem {
    public static final Parcelable.Creator CREATOR = new app.lighteffect.ui.LiveItemParcelCreator(0);

    public int[] colors;
    public int width = 32;
    public float length = 0.8f;
    public int duration = 4000;
    public boolean usePrefs;

    public BreathLightItem(String name) {
        super(name);
    }

    public BreathLightItem(Parcel parcel) {
        super(parcel);
    }

    /** The order app.lighteffect.ui.LiveItemParcelCreator reads them back in. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeIntArray(colors);
        dest.writeInt(width);
        dest.writeFloat(length);
        dest.writeInt(duration);
        dest.writeByte((byte) (usePrefs ? 1 : 0));
    }
}
