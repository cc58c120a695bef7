/*
 * Holds a target object and a case number, and when run casts the target to the type that case
 * expects and performs one UI or lifecycle action on it. A target that does not match its case
 * fails with a ClassCastException at run time. Most cases are single calls. The sidebar case
 * builds the sidebar's view hierarchy once and wires a scroll-driven overlay fade. The
 * clock-widget case posts the second updater only while the widget is on screen. Any case number
 * above 10 releases a SurfaceControlViewHost.
 */
package app.ads

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.util.Consumer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.layout.WindowLayoutInfo
import clock.ClockUpdateListener
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.blur.BlurDrawable
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.util.UIUtil
import com.example.search.view.ObservableNestedScrollView
import com.welrovan.os14.slidingmenu.lib.BlurConstraintLayout
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom
import com.videoclip.VideoClipActivity
import com.weather.widget.WidgetWeatherActivity
import app.handlers.ClickHandler
import scroll.OverlayFadeScrollListener
import widget.clock.ClockWidget4x4
import app.widget.CalendarWidget

/**
 * Runs one of several deferred actions on [target], chosen by [caseId].
 */
class UiDispatchRunnable(@JvmField val target: Any, @JvmField val caseId: Int) : java.lang.Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                val manager = target as AdManager
                // Registers the ad manager as an observer of the whole app process lifecycle, not
                // of a single activity.
                ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
            }

            1 -> {
                (target as androidx.appcompat.widget.Toolbar).collapseActionView()
            }

            2 -> {
                // Recreates the activity through the compat helper.
                ActivityCompat.recreate(target as android.app.Activity)
            }

            3 -> {
                // No window extensions here: the layout listener hears one layout without display features.
                @Suppress("UNCHECKED_CAST")
                (target as Consumer<WindowLayoutInfo>).accept(WindowLayoutInfo(emptyList()))
            }

            4 -> {
                com.ironsource.lifecycle.b_2.e(target as com.ironsource.lifecycle.b_2)
            }

            5 -> {
                // Only the top padding is set to 0; the left, right and bottom values are kept.
                val instance = target as CalendarWidget
                instance.contentView.setPadding(
                    instance.contentView.paddingLeft,
                    0,
                    instance.contentView.paddingRight,
                    instance.contentView.paddingBottom
                )
            }

            // Notifies the clock listener that the date changed.
            6 -> {
                (target as ClockUpdateListener).onDateChange()
            }

            7 -> {
                val instance = target as VideoClipActivity
                instance.hideProgress()
                // Unlike the done path in LiveWallpaperDispatchRunnable, this sets no result and
                // does not finish the activity.
                val string = instance.getString(R.string.cancelled)
                com.bumptech.glide.d_2.G(instance, string)
            }

            8 -> {
                val instance = target as SidebarLayoutCustom
                // The flag makes setup one-shot: it is set before any work, so later runs skip the
                // whole block.
                if (!instance.initialized) {
                    instance.initialized = true
                    val context = instance.getContext()
                    SettingData.getNightModeEnable(context)
                    instance.contentLayout =
                        LayoutInflater.from(context).inflate(R.layout.sidebar_layout, instance, false) as ConstraintLayout
                    val displayMetrics = instance.getResources().getDisplayMetrics()
                    instance.contentLayout.setVisibility(View.GONE)
                    instance.scrollArea = instance.contentLayout.findViewById<ViewGroup>(R.id.scroll_area)
                    instance.mainPanel = instance.contentLayout.findViewById<BlurConstraintLayout>(R.id.main_panel) as BlurConstraintLayout
                    instance.titleView = instance.contentLayout.findViewById<TextView>(R.id.app_company_name)
                    instance.scrollView =
                        instance.contentLayout.findViewById<ObservableNestedScrollView>(R.id.sidebar_scrollview) as ObservableNestedScrollView
                    instance.settingsButton = instance.contentLayout.findViewById<ImageView>(R.id.settings)
                    // Clicks on the settings button go to ClickHandler with code 3.
                    instance.settingsButton.setOnClickListener(ClickHandler(instance, 3))
                    val background: Drawable? = instance.mainPanel.getBackground()
                    // Only a BlurDrawable background registers the sidebar for color-mode changes
                    // and applies its current dark-text mode right away.
                    if (background is BlurDrawable) {
                        val blurDrawable = background
                        blurDrawable.onColorModeChange = instance
                        instance.refresh(blurDrawable.darkTextMode)
                    }
                    // 20 dp in pixels at system density. At density 3 this is 60, giving the title
                    // padding of 60 on each side, a top of max(60, status bar height) and a bottom
                    // of 15.
                    val integer =
                        (20 * android.content.res.Resources.getSystem()
                            .getDisplayMetrics().density).toInt()
                    instance.settingTitle = instance.contentLayout.findViewById<View>(R.id.setting_title)
                    instance.settingTitle.setPadding(
                        integer,
                        Math.max(
                            integer,
                            UIUtil.getStatusBarHeight(context)
                        ),
                        integer,
                        (integer * 0.25f).toInt()
                    )
                    val findViewById: View = instance.contentLayout.findViewById<View>(R.id.top_overlay)!!
                    // The top overlay starts fully transparent; the scroll listener gets a 20 dp
                    // distance and the overlay view.
                    findViewById.setAlpha(0.0f)
                    val pxFromDp = Utilities.pxFromDp(
                        20.0f,
                        displayMetrics
                    )
                    instance.scrollView.setScrollViewListener(OverlayFadeScrollListener(pxFromDp, findViewById))
                    // Content setup runs only after all views above are bound.
                    instance.setupContent(context)
                }
            }

            9 -> {
                val instance = target as WidgetWeatherActivity
                // The progress view is made invisible before the weather refresh starts.
                instance.progressView.setVisibility(View.INVISIBLE)
                instance.refreshWeather()
            }

            10 -> {
                // Holds the widget's center in window coordinates. A widget at (100, 200) sized
                // 300 by 400 gives a center of (250, 400).
                val iArr = IntArray(2)
                val widget = target as ClockWidget4x4
                widget.getLocationInWindow(iArr)
                iArr[0] = iArr[0] + (widget.getWidth() / 2)
                iArr[1] = iArr[1] + (widget.getHeight() / 2)
                // Only run the action while the view's center lies inside the tracked bounds.
                if (iArr[0] > 0 && iArr[0] <= widget.screenWidth && iArr[1] > 0 && iArr[1] <= widget.screenHeight) {
                    // Posting queues the second updater on the widget's message queue instead of
                    // running it immediately.
                    widget.post(widget.secondUpdater)
                }
            }

            else -> {
                (target as android.view.SurfaceControlViewHost).release()
            }
        }
    }
}
