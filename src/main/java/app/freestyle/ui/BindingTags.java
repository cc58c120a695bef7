/*
 * Static table of binding names keyed by id; its only entry maps id 0 to "_all".
 */
package app.freestyle.ui;

import android.util.SparseArray;

public abstract class BindingTags {
    public static final SparseArray<String> tagKeys;

    static {
        SparseArray<String> sparseArray = new SparseArray<>(1);
        tagKeys = sparseArray;
        sparseArray.put(0, "_all");
    }
}
