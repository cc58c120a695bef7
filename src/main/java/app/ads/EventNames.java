/*
 * Maps event id 0 to the name "_all" in a static one-entry SparseArray.
 */
package app.ads;

import android.util.SparseArray;

public abstract class EventNames {

    public static final SparseArray names;

    static {
        names = new SparseArray(1);
        names.put(0, "_all");
    }
}
