// Stand-in for an obfuscated class of Google Play Billing: the broadcast manager that holds the purchases
// listener and its receivers. The app's own wallpaper setter stands under the same name (second constructor and c):
// it asks where a picked wallpaper is set.
package com.android.billingclient.api;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.settings.ui.OptionChangeListener;
import com.welrovan.os14.launcher.R;

public class f0_2 {
    /** The context the receivers are registered with. */
    public final Object b;
    /** The purchases-updated listener. */
    public final Object c;
    /** The receivers (e0_2). */
    public final Object e = new e0_2();
    public final Object f = new e0_2();

    public f0_2(Context context, Object purchasesListener) {
        this.b = context;
        this.c = purchasesListener;
    }

    /** The wallpaper setter: the picker's wallpaper persister (b) and preferences (c). */
    public f0_2(Object persister, Object preferences, Object logger, boolean isLive) {
        this.b = persister;
        this.c = preferences;
    }

    /**
     * Asks where the wallpaper is set: listener.onOptionSelected gets 0 for the home screen, 1 for
     * the lock screen, 2 for both.
     */
    public void c(FragmentActivity activity, FragmentManager fragmentManager, OptionChangeListener listener, boolean isLive) {
        CharSequence[] destinations = {
                activity.getString(R.string.set_wallpaper_home_screen),
                activity.getString(R.string.set_wallpaper_lock_screen),
                activity.getString(R.string.set_wallpaper_both)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.set_wallpaper_dialog_title)
                .setItems(destinations, (dialog, which) -> listener.onOptionSelected(which))
                .show();
    }
}
