package com.welrovan.theme.store

import android.content.Context
import android.util.AttributeSet

/** The "mine" screen's icon-pack page; it keeps TabView's hooks (refresh, applied theme changed). */
class MineIconPackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabView(context, attrs) {
    /** The applied theme's name, pushed by MineFragment when it changes. */
    var themeName: String? = null
}
