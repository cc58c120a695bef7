package com.ironsource;

import app.color.tile.PackDownloadCallback;
import com.android.customization.model.iconpack.IconPack2Option;

import iconpack.IconPackPicker;

/**
 * The app's own posted step under a borrowed name: once an icon pack is downloaded
 * (PackDownloadCallback), the picker takes the pack at its position of the page, which redraws it.
 */
public final class lz implements Runnable {
    public final PackDownloadCallback callback;
    public final IconPackPicker picker;
    public final IconPack2Option option;
    public final int position;

    public lz(PackDownloadCallback callback, IconPackPicker picker, IconPack2Option option, int position) {
        this.callback = callback;
        this.picker = picker;
        this.option = option;
        this.position = position;
    }

    @Override
    public void run() {
        picker.selectOption(option, position);
    }
}
