package lookups;

import android.util.SparseArray;

/** The binding-variable names of the toolbox module: only the "_all" id 0. */
public final class BrIdToString {
    public static final SparseArray<String> idNames = new SparseArray<>(1);

    static {
        idNames.put(0, "_all");
    }

    private BrIdToString() {
    }
}
