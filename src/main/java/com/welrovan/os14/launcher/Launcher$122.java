package com.welrovan.os14.launcher;

import java.util.Comparator;

/**
 * The order of duplicate shortcuts for RemoveComponentItemsRunnable (mode 0): by id, so the last one is
 * the one added last.
 */
public final class Launcher$122 implements Comparator<ShortcutInfo> {
    public final int mode;

    public Launcher$122(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(ShortcutInfo a, ShortcutInfo b) {
        return Long.compare(a.id, b.id);
    }
}
