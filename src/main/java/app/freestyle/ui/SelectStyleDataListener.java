/*
 * Passes a new style list to the select-style screen by posting a DispatchTask to its UI thread,
 * but only when the list size differs from the number of items shown.
 */
package app.freestyle.ui;

import com.midelor.freestyle.FreeStyleSelectStyleActivity;

import java.util.ArrayList;

import app.freestyle.tasks.DispatchTask;

public final class SelectStyleDataListener implements OnStyleListChangedListener {
    public final FreeStyleSelectStyleActivity activity;

    public SelectStyleDataListener(FreeStyleSelectStyleActivity freeStyleSelectStyleActivity) {
        this.activity = freeStyleSelectStyleActivity;
    }

    @Override
    public final void onListChanged(ArrayList arrayList) {
        FreeStyleSelectStyleActivity freeStyleSelectStyleActivity = this.activity;
        // A list of the same size counts as unchanged even if its entries differ, so it is
        // dropped.
        if (freeStyleSelectStyleActivity.styleItems.size() != arrayList.size()) {
            freeStyleSelectStyleActivity.runOnUiThread(new DispatchTask(1, this, arrayList));
        }
    }
}
