/*
 * Gives store tab pages a FrameLayout base whose lifecycle hooks, from onCreateView through
 * onRefresh, are all empty. A subclass overrides only the hooks it needs, and a host calls them to
 * pass on its own lifecycle and paging events.
 */
package com.welrovan.theme.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base class for the theme store's tab pages; every hook is a no-op by default.
 */
open class TabView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    open fun onCreateView(savedInstanceState: Bundle?) {

    }

    open fun onPause() {

    }

    open fun onResume() {

    }

    open fun onDestroyView() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int,
                              data: Intent?) {

    }

    /**
     * tag may be null, and the base ignores it.
     */
    open fun onPageChanged(tag: String?) {

    }

    open fun onRefresh() {

    }
}
