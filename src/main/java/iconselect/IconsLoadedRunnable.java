package iconselect;

import com.welrovan.editlib.ChangeIconSelectActivity;

import java.util.ArrayList;

/** On the UI thread: the parsed rows go to the grid; a pack that could not be read closes the screen. */
public final class IconsLoadedRunnable implements Runnable {
    public final ChangeIconSelectActivity activity;
    public final ArrayList rows;
    public final boolean loaded;

    public IconsLoadedRunnable(ChangeIconSelectActivity activity, ArrayList rows, boolean loaded) {
        this.activity = activity;
        this.rows = rows;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        if (!loaded) {
            activity.finish();
            return;
        }
        activity.iconAdapter.rows.clear();
        activity.iconAdapter.rows.addAll(rows);
        activity.iconAdapter.notifyDataSetChanged();
    }
}
