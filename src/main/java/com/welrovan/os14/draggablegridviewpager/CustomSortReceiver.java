package com.welrovan.os14.draggablegridviewpager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the app-order editor when the drawer's sort menu picks custom sort again
 * ("<package>.customSort", sent by Folder$5$1 2).
 */
public final class CustomSortReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startActivity(new Intent(context, DraggableGridViewPagerTestActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
