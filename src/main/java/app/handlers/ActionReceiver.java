/*
 * Routes broadcasts by the mode fixed at construction. Mode 0 reacts only to this app's unlock
 * action. Mode 1 passes a time or date broadcast to the registered clock listeners. Every other
 * mode passes a wallpaper change to the wallpaper listeners. Listeners live behind weak references
 * in shared static collections, so collected entries are skipped rather than removed. Each
 * notification is posted to the registry's handler instead of being called inline, so listener
 * work runs after onReceive returns.
 */
package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ads.ThemeDispatchRunnable;
import app.ads.UiDispatchRunnable;
import clock.ClockUpdateListener;
import utils.IconBitmapUtils;
import util.MainExecutor;
import clock.TimeReceiverRegistry;
import app.common.WallpaperCache;
import clock.WallpaperChangeListener;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

public final class ActionReceiver extends BroadcastReceiver {
    public final int mode;

    public ActionReceiver(int case_mode) {
        this.mode = case_mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        switch (this.mode) {
            case 0:
                action = intent.getAction();
                // The expected action is built from the running package name, so only broadcasts
                // with this app's own prefix match; any other action in mode 0 is ignored.
                if (TextUtils.equals(context.getPackageName() + ".PRIME_THEME_UNLOCK_ACTION", action)) {
                    KKStoreTabHostActivity.onPrimeUnlocked(context);
                    return;
                }
                return;

            case 1:
                action = intent.getAction();
                // Iterates a snapshot copy, so a listener registering or unregistering during
                // dispatch cannot disturb this loop.
                ArrayList arrayList = new ArrayList(TimeReceiverRegistry.listeners);
                for (int i = 0; i < arrayList.size(); i++) {
                    ClockUpdateListener clockUpdateListener = (ClockUpdateListener) ((WeakReference) arrayList.get(i)).get();
                    if (clockUpdateListener != null) {
                        clockUpdateListener.toString();
                        intent.getAction();
                        // A date change gets one runnable kind; every other action takes the
                        // second branch, whatever it is.
                        if (TextUtils.equals(action, "android.intent.action.DATE_CHANGED")) {
                            TimeReceiverRegistry.handler.post(new UiDispatchRunnable(clockUpdateListener, 6));
                        } else {
                            TimeReceiverRegistry.handler.post(new ThemeDispatchRunnable(clockUpdateListener, 10));
                        }
                    }
                }
                return;
        }
        // Icon bitmap setup is queued only while the flag is unset, and the wallpaper listeners
        // are notified without waiting for it.
        if (!IconBitmapUtils.initialized) {
            MainExecutor.execute(new androidx.appcompat.app.a_2(context, 2));
        }
        HashSet hashSet = WallpaperCache.listeners;
        // The shared set is locked while iterating, so changes made under the same lock cannot
        // break the loop; only posting happens inside it.
        synchronized (hashSet) {
            for (WeakReference weakReference : (HashSet<WeakReference>) hashSet) {
                WallpaperChangeListener wc = (WallpaperChangeListener) weakReference.get();
                if (wc != null) {
                    wc.toString();
                    intent.getAction();
                    WallpaperCache.handler.post(new ThemeDispatchRunnable(wc, 11));
                }
            }
        }
    }
}
