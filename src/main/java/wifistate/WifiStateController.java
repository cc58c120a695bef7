package wifistate;

import android.content.Context;
import android.net.wifi.WifiManager;

/** Keeps whether wifi is on (1) or off (0), told by its receiver (MultiEventReceiver 7) on each wifi state change. */
public final class WifiStateController {
    public final WifiManager wifiManager;
    public int wifiState;

    public WifiStateController(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.wifiState = wifiManager != null && wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED ? 1 : 0;
    }

    public void updateWifiState(int state) {
        wifiState = state;
    }
}
