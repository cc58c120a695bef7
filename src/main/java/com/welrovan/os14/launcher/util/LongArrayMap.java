package com.welrovan.os14.launcher.util;

import android.util.LongSparseArray;

/** A map from item ids to items. */
public class LongArrayMap<E> extends LongSparseArray<E> {

    /** The values in key order. */
    public java.util.Iterator<E> iterator() {
        java.util.ArrayList<E> values = new java.util.ArrayList<>(size());
        for (int i = 0; i < size(); i++) {
            values.add(valueAt(i));
        }
        return values.iterator();
    }
}
