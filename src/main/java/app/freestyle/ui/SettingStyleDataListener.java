/*
 * Passes a new style list to the setting screen by posting a DispatchRunnable to its UI thread,
 * but only when the list size differs from the number of items shown.
 */
package app.freestyle.ui;

import com.midelor.freestyle.FreeStyleSettingActivity;

import java.util.ArrayList;

import app.common.tasks.DispatchRunnable;

public final class SettingStyleDataListener implements OnStyleListChangedListener {
    public final FreeStyleSettingActivity activity;

    public SettingStyleDataListener(FreeStyleSettingActivity freeStyleSettingActivity) {
        this.activity = freeStyleSettingActivity;
    }

    @Override
    public final void onListChanged(ArrayList arrayList) {
        FreeStyleSettingActivity freeStyleSettingActivity = this.activity;
        // A list of the same size counts as unchanged even if its entries differ, so it is
        // dropped.
        if (freeStyleSettingActivity.styleItems.size() != arrayList.size()) {
            freeStyleSettingActivity.runOnUiThread(new DispatchRunnable(1, this, arrayList));
        }
    }
}
