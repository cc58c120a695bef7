package powersave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import androidx.lifecycle.Lifecycle;

/**
 * A settings section that is disabled while power-save mode is on: its receiver (registered while
 * the screen is started, SwitchTask 20) hears the mode change (MultiEventReceiver 3).
 */
public class PowerSaveHolder {
    public final Context context;
    public final Lifecycle lifecycle;
    public final PowerManager powerManager;
    public View sectionView;
    public BroadcastReceiver receiver;

    public PowerSaveHolder(Context context, Lifecycle lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }
}
