package com.google.android.material.snackbar

import android.content.Intent
import android.view.View
import app.handlers.ThemeDetailAdapter
import com.welrovan.theme.store.ThemeDetailActivity
import model.ThemeInfo

/** A tap on a store item; kind 4: a recommended theme of the detail screen opens its own detail screen. */
class ModeClickListener(val kind: Int, val target: Any, val data: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> {
                val adapter = target as ThemeDetailAdapter
                adapter.activity.startActivity(
                    Intent(adapter.activity, ThemeDetailActivity::class.java).putExtra("theme_data", data as ThemeInfo)
                )
            }
        }
    }
}
