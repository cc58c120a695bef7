package com.welrovan.os14.launcher;

import android.util.SparseArray;

/** The binding-variable names of the launcher's layouts: only the "_all" id 0 (convertBrIdToString). */
abstract class DataBinderMapperImpl$InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }
}
