package com.welrovan.theme.store.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.store2.ThemeFragment

/**
 * The theme page's receiver: a theme installed or removed reloads the latest and category pages;
 * "goto_categories_action" shows the category page.
 */
class ThemeRegisterReceiver(private val fragment: ThemeFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "goto_categories_action" -> fragment.selectPage(1)
            else -> {
                fragment.latestView?.onRefresh()
                fragment.categoryView?.onRefresh()
            }
        }
    }
}
