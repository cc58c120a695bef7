package launchers;

import java.util.ArrayList;

/** Hears the launchers found among the drawer's apps (color.TaskRunnable 5 through ShowLaunchersRunnable). */
public interface LaunchersListener {
    void onLaunchersLoaded(ArrayList launchers);
}
