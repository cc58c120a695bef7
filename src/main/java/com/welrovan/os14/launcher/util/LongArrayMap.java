package com.welrovan.os14.launcher.util;

import android.util.LongSparseArray;

/** A map from item ids to items. */
public class LongArrayMap<E> extends LongSparseArray<E> {
}
