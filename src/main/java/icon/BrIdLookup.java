package icon;

import android.util.SparseArray;

/** The binding-variable names of com.midelor.util's data-binding module: only the "_all" id 0. */
public final class BrIdLookup {
    public static final SparseArray<String> idMap = new SparseArray<>(1);

    static {
        idMap.put(0, "_all");
    }

    private BrIdLookup() {
    }
}
