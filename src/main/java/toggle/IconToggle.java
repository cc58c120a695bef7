/*
 * Keeps a wifi or bluetooth toggle's icon in step with the radio. The constructor and each attach
 * read getState into the icon. Attach registers one receiver, and detach unregisters and clears
 * it, so the next attach registers again. A tap reads the current state first and passes the
 * opposite to the radio. Any SecurityException along the way falls back to the full settings
 * screen for the kind.
 */
package toggle;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.widget.core.ActionReceiver;

import com.welrovan.os14.launcher.R;

/**
 * A round control-centre toggle for wifi (kind 1) or bluetooth (kind 2). The icon shows
 * stateIcons[getState()]; while attached, an ActionReceiver of the same kind follows the system's
 * state broadcasts. A tap switches the radio where the system still lets apps do so, otherwise
 * it opens the matching settings screen.
 */
public class IconToggle extends FrameLayout implements View.OnClickListener {
    public static final int KIND_WIFI = 1;
    public static final int KIND_BLUETOOTH = 2;

    public final int kind;
    public final ImageView iconView;
    /** Index 0 off, 1 on. */
    public final int[] stateIcons;
    private ActionReceiver receiver;

    public IconToggle(Context context, int kind) {
        super(context);
        this.kind = kind;
        // Any kind other than KIND_WIFI, not only 2, gets the bluetooth icons, and getState reads
        // the bluetooth adapter for it too.
        this.stateIcons = kind == KIND_WIFI
                ? new int[]{R.drawable.control_center_wifi_off, R.drawable.control_center_wifi_on}
                : new int[]{R.drawable.control_center_bluetooth_off, R.drawable.control_center_bluetooth_on};
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // getState returns only 0 or 1, so the index always stays within the two-entry array.
        iconView.setImageResource(stateIcons[getState()]);
        setOnClickListener(this);
    }

    private WifiManager wifiManager() {
        return (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** 1 when the radio is on (or turning on), else 0. */
    public int getState() {
        try {
            if (kind == KIND_WIFI) {
                WifiManager wifi = wifiManager();
                return wifi != null && wifi.isWifiEnabled() ? 1 : 0;
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled() ? 1 : 0;
        } catch (SecurityException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        boolean on = getState() == 1;
        try {
            if (kind == KIND_WIFI) {
                // From API 29, setWifiEnabled no longer switches wifi for ordinary apps, so the
                // wifi panel opens instead.
                if (Build.VERSION.SDK_INT < 29) {
                    wifiManager().setWifiEnabled(!on);
                    return;
                }
                startSettings(new Intent(Settings.Panel.ACTION_WIFI));
            } else {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // The adapter is switched directly only before API 33. With no adapter, or on API
                // 33 and later, bluetooth settings open.
                if (adapter != null && Build.VERSION.SDK_INT < 33) {
                    if (on) {
                        adapter.disable();
                    } else {
                        adapter.enable();
                    }
                    return;
                }
                startSettings(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        } catch (SecurityException e) {
            // A denied switch opens the full settings screen, which for wifi differs from the
            // panel used on API 29 and later.
            startSettings(new Intent(kind == KIND_WIFI ? Settings.ACTION_WIFI_SETTINGS : Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    }

    private void startSettings(Intent intent) {
        // NEW_TASK lets the start work even when the view's context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The radio may have changed while detached, when no receiver was listening, so the icon
        // is read again here.
        iconView.setImageResource(stateIcons[getState()]);
        // The null check keeps a repeated attach from registering a second receiver.
        if (receiver == null) {
            receiver = new ActionReceiver(this, kind);
            IntentFilter filter = new IntentFilter(kind == KIND_WIFI
                    ? WifiManager.WIFI_STATE_CHANGED_ACTION : BluetoothAdapter.ACTION_STATE_CHANGED);
            getContext().registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // An unregister failure is ignored, and receiver is still cleared so the next attach
        // registers a fresh one.
        if (receiver != null) {
            try {
                getContext().unregisterReceiver(receiver);
            } catch (Exception e) {
            }
            receiver = null;
        }
    }
}
