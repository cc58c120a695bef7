package app.resource;

import android.util.Log;

import manager.ApplyCallback;

/** 10: hears how saving the icon backs ended; a failure is logged, the page goes on. */
public final class BackupCallback implements ApplyCallback {
    private final int kind;

    public BackupCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Throwable th) {
        Log.w("BackupCallback", "icon backs not saved (" + kind + ")", th);
    }
}
