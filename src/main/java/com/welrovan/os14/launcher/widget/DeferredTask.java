package com.welrovan.os14.launcher.widget;

import android.content.Context;

import app.color.tile.ColorSectionManager;
import com.android.wallpaper.util.IconAdapterBeanV2;

import customization.ClockFaceCallback;

/** Work queued on an executor after an earlier step; kind says which. */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final Object arg;
    public final Context context;
    public final Object callback;
    public final int kind;

    public DeferredTask(Object target, Object arg, Context context, Object callback, int kind) {
        this.target = target;
        this.arg = arg;
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // ZipDownloadCallback: the pack images are unpacked, the config goes to the section.
            ((ColorSectionManager) target).applyConfig((IconAdapterBeanV2) arg, (ClockFaceCallback) callback);
        }
    }
}
