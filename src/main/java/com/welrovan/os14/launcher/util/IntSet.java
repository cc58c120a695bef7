package com.welrovan.os14.launcher.util;

import java.util.TreeSet;

/** A set of ints, kept in ascending order. */
public final class IntSet {
    private final TreeSet<Integer> values = new TreeSet<>();

    public void add(int value) {
        values.add(value);
    }
}
