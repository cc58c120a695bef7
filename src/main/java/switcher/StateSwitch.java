package switcher;

import android.widget.ImageView;

/** A two-state quick switch: iconView shows stateIcons[state] (EventReceiver 2 redraws it on its broadcast). */
public class StateSwitch {
    public final ImageView iconView;
    public final int[] stateIcons;
    public int state;

    public StateSwitch(ImageView iconView, int[] stateIcons) {
        this.iconView = iconView;
        this.stateIcons = stateIcons;
    }

    public int getState() {
        return state;
    }
}
