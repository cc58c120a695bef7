/*
 * Static table naming the ids 0 to 3, filled once when the class loads, with id 0 named "_all".
 */
package bindinglookup;

import android.util.SparseArray;

public abstract class BrIdLookup {
    public static final SparseArray names = new SparseArray(4);

    static {
        names.put(0, "_all");
        names.put(1, "icon_shape");
        names.put(2, "live_wallpaper");
        names.put(3, "pic_motion");
    }
}
