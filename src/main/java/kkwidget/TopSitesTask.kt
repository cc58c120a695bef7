package kkwidget

import android.content.Context
import android.util.AttributeSet
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** The frame of the widgets built from a layout (kinds 8029 and 8103): holds the inflated view. */
class TopSitesTask(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs)
