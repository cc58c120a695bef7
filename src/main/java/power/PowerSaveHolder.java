package power;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.handlers.MultiEventReceiver;

/**
 * A settings section that is off while the device saves power: its receiver (MultiEventReceiver 3) follows
 * POWER_SAVE_MODE_CHANGED while the lifecycle is started (SwitchTask 20 registers it) and disables sectionView
 * in power-save mode.
 */
public final class PowerSaveHolder {
    public final Context context;
    public final Lifecycle lifecycle;
    public final View sectionView;
    public final PowerManager powerManager;
    public final MultiEventReceiver receiver = new MultiEventReceiver(this, 3);

    public PowerSaveHolder(Context context, Lifecycle lifecycle, View sectionView) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.sectionView = sectionView;
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }
}
