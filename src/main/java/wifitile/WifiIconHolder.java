package wifitile;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

/** A wifi tile's icon: iconResIds[0] while wifi is off, [1] while it is on (MultiEventReceiver 4 follows the state). */
public final class WifiIconHolder {
    public final WifiManager wifiManager;
    public final ImageView iconView;
    public final int[] iconResIds;

    public WifiIconHolder(Context context, ImageView iconView, int[] iconResIds) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.iconView = iconView;
        this.iconResIds = iconResIds;
    }
}
