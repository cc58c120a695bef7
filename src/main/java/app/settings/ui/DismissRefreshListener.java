/*
 * Dialog dismiss listener that sends EditEvent.DELETE to the fragment's event handler, whichever
 * way the dialog was closed.
 */
package app.settings.ui;

import android.content.DialogInterface;

import events.EditEvent;

public final class DismissRefreshListener implements DialogInterface.OnDismissListener {

    public final SettingsFragment fragment;

    public DismissRefreshListener(SettingsFragment settingsfragment) {
        fragment = settingsfragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int i = SettingsFragment.DEFAULT_MODE;
        fragment.eventHandler.onEvent(EditEvent.DELETE);
    }
}
