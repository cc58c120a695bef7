/*
 * When the filter popup closes, starts ThemeListLoader for the activity on a new thread, with
 * false and 0, so reloading the list stays off the UI thread.
 */
package app.handlers;

import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener
{
    public final NewThemeTabActivity activity;

    public PopupDismissListener(NewThemeTabActivity activirty)
    {
        this.activity = activirty;
    }

    @Override
    public final void onDismiss()
    {
        int i = NewThemeTabActivity.currentTab;
        NewThemeTabActivity activity = this.activity;
        new Thread(new ThemeListLoader(activity, false, 0)).start();
    }
}
