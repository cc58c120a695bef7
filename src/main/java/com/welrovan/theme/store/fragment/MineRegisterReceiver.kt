package com.welrovan.theme.store.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.store2.MineFragment
import com.welrovan.theme.store.TabView

/**
 * The store's MINE page receiver: the own data ("action_mine_data_change") or the favourites
 * ("action_favorite_data_change") changed, so each tab page shown reloads.
 */
class MineRegisterReceiver(private val fragment: MineFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        for (view in fragment.tabViews) {
            (view as? TabView)?.onResume()
        }
    }
}
