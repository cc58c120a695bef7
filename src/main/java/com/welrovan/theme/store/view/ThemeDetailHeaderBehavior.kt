package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The behavior of the theme detail screen's preview strip (ThemeDetailActivity): the strip stays where its
 * layout puts it, at the top of the coordinator, above the content that its padding leaves room for.
 */
class ThemeDetailHeaderBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs)
