/*
 * Maps numeric built-in widget ids to hosted views, preview drawables, default spans and minimum
 * spans. createView switches on the id to build and style the matching view, reading grid and
 * color settings from SettingData and build flags from Utilities. getPreviewImage, getKKWidgetInfo
 * and getKKWidgetMinSpan are static lookups keyed on the same ids, and getKKWidgetInfo builds the
 * picker list, whose members and order depend on Utilities.IS_IOS_LAUNCHER. The instance field
 * mLauncher must be set before createView runs for any id whose branch builds its view from it.
 */
package com.welrovan.os14.launcher

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import battery.BatteryWidget
import widget.clock.ClockImageWidget
import clockwidget.ClockWidget
import widget.clock.TickerView
import widgetcolor.WidgetColorLists
import com.bumptech.glide.e_2
import com.google.common.base.WidgetInfoHelper
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.widget.ComposeWidgetView
import com.welrovan.os14.launcher.widget.NewComposeWidgetView
import com.welrovan.os14.widget.FreeStyleWrapView
import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView
import com.welrovan.os14.widget.SamsungWeatherClockView
import com.welrovan.os14.widget.clock.ClockDateView
import com.welrovan.os14.widget.clock.ClockView
import com.welrovan.os14.widget.flip.FlipWidgetView
import com.weather.widget.LiuDigtalClock
import com.weather.widget.LiuDigtalClock4x2
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget
import app.freestyle.ui.FreeStyleWidgetView
import handlers.ClickHandler
import kkwidget.AgendaWidget
import kkwidget.AnalogClockView
import app.calendar.CalendarWidget
import kkwidget.ClockAppWidget
import app.calendar.DayClockView
import app.calendar.DigitalClockView
import app.calendar.FileUtils
import app.calendar.GalleryWidgetCallback
import kkwidget.ImageWidget
import app.calendar.NightClockView
import app.calendar.PhotoSlideshow
import app.calendar.TextClockView
import kkwidget.TopSitesTask
import preference.PreferenceHelper
import rahmen.RahmenConstants
import weatherview.GalaxyWeatherView
import weatherview.LiuWeatherView
import weatherview.WeatherCardView
import weatherview.WeatherForecastView
import weatherview.WeatherForecastViewV2
import weatherview.WeatherSummaryView
import java.util.ArrayList

class LauncherKKWidgetHost {
    /**
     * Must be assigned before createView handles ids 8029, 8030, 8031, 8032, 8033 or 8081, whose
     * branches construct views from it or pass it to a listener; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mLauncher: Launcher

    /**
     * widgetId picks the view type, and appWidgetId is narrowed with toInt() wherever a view needs
     * a per-instance id (8026-8028, 8030, 8032, 8033, 8087, 8089, 8091, 8102).
     * GalleryWidgetCallback gets the Long unchanged. info is read only for 8094, whose spans are
     * rewritten in place, and for 8032, which requires it to be non-null on the XDROID path. Ids
     * with no branch, such as 8080, 8083 or 8092, return null, and so does a failure while
     * constructing 8097.
     */
    fun createView(context: Context, widgetId: Int, info: LauncherAppWidgetInfo?, appWidgetId: Long): LauncherKKWidgetHostView? {
        var view: LauncherKKWidgetHostView?
        when (widgetId) {
            8094 -> {
                val desktopGridRow = SettingData.getDesktopGridRow(context)
                val desktopGridColumn = SettingData.getDesktopGridColumn(context)
                // The weather widget always spans the full grid width, and it gets two rows only
                // on tall grids. With 5 columns and 7 rows, info becomes 5x2. With 5 columns and 6
                // rows, spanX becomes 5 and spanY keeps its old value. A null info skips the
                // resize but still builds the view.
                if (info != null) {
                    info.spanX = desktopGridColumn
                    if (desktopGridRow >= 7) {
                        info.spanY = 2
                    }
                }
                view = LiuWeatherView(context, null)
                // Cleared first so that, if the try block below throws, the view is returned with
                // clock null and no child added.
                view.clock = null
                val wfc = SettingData.getWeatherWidgetColor(view.context)
                val isAuto = SettingData.getColorModeAuto(view.context)
                try {
                    // The 4x2 variant is used only on the XDROID build, and it is still held
                    // through the LiuDigtalClock type.
                    val clock: LiuDigtalClock = if (Utilities.IS_XDROID_LAUNCHER) {
                        LiuDigtalClock4x2(context, null)
                    } else {
                        LiuDigtalClock(context)
                    }
                    view.clock = clock
                    clock.setWeatherColorModeIsAuto(isAuto)
                    view.clock.updateTextColor(wfc)
                    view.addView(view.clock)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            // All three gallery ids build the same class; the only input that differs is
            // appWidgetId, which is passed as the full Long.
            8023, 8024, 8025 -> view = GalleryWidgetCallback(context, appWidgetId)
            8095 -> {
                view = GalaxyWeatherView(context, null)
                val nowadaysMode = SettingData.getColorModeAuto(context)
                val icon = SettingData.getWeatherIcon(context) && FileUtils.hasWeatherIcon(context)
                val isNightMode = SettingData.getNightModeEnable(context)

                val weatherWidget = GalaxyWeatherWidget(context, null)
                view.weatherWidget = weatherWidget
                // Dark text needs auto color mode on and a usable weather icon. The icon counts
                // only when both the setting and FileUtils.hasWeatherIcon are true.
                val isDarkText = nowadaysMode && icon
                weatherWidget.isDarkText = isDarkText
                val tempText = weatherWidget.temperatureText
                val dateText = weatherWidget.dateText
                val imageView = weatherWidget.iconView
                val imageView2 = weatherWidget.secondIconView
                // Night mode alone also forces black. For example, auto mode on, icon file missing
                // and night mode off gives white text with the icon filters cleared. Each child is
                // null-checked because GalaxyWeatherWidget may not supply it.
                if (isDarkText || isNightMode) {
                    if (dateText != null) {
                        dateText.setTextColor(Color.BLACK)
                    }
                    if (tempText != null) {
                        tempText.setTextColor(Color.BLACK)
                    }
                    imageView2?.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
                    if (imageView != null) {
                        imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
                    }
                } else {
                    if (imageView2 != null) {
                        // Setting colorFilter to null removes any earlier tint, so the white
                        // branch shows the icons in their own colors.
                        imageView2.colorFilter = null
                    }
                    if (imageView != null) {
                        imageView.colorFilter = null
                    }
                    if (dateText != null) {
                        dateText.setTextColor(Color.WHITE)
                    }
                    if (tempText != null) {
                        tempText.setTextColor(Color.WHITE)
                    }
                }
                view.addView(weatherWidget)
            }
            else -> when (widgetId) {
                8091 -> {
                    val freeStyleWrapView = FreeStyleWrapView(context, null)
                    view = freeStyleWrapView
                    val styleId = appWidgetId.toInt()
                    val styleView = freeStyleWrapView.styleView
                    // Any style view already present is detached before the new
                    // FreeStyleWidgetView is added, so the wrapper holds only one.
                    if (styleView != null) {
                        freeStyleWrapView.removeView(styleView)
                    }
                    freeStyleWrapView.styleView = FreeStyleWidgetView(freeStyleWrapView.context, styleId)
                    freeStyleWrapView.addView(freeStyleWrapView.styleView)
                }
                8032 -> {
                    val composeWidgetView = ComposeWidgetView(mLauncher, null)
                    if (Utilities.IS_XDROID_LAUNCHER) {
                        val colors = WidgetColorLists.colorLists
                        val appWidgetId1 = appWidgetId.toInt()
                        // Runs only on the XDROID build. When TextUtils.isEmpty reports the value
                        // from e_2.C for this id as empty, e_2.Y is given a name chosen by width:
                        // "internal_md_widget_1_2" when info.spanX is 2, otherwise
                        // "internal_md_widget_1_1". info must be non-null here, because !! throws
                        // on null.
                        if (TextUtils.isEmpty(e_2.C(mLauncher, appWidgetId1))) {
                            e_2.Y(mLauncher, appWidgetId1, if (info!!.spanX == 2) "internal_md_widget_1_2" else "internal_md_widget_1_1")
                        }
                    }
                    view = composeWidgetView
                    // The id is set on the view only after the optional e_2.Y call above has run.
                    composeWidgetView.setAppWidget(appWidgetId.toInt())
                }

                8033 -> {
                    view = NewComposeWidgetView(mLauncher, null)
                    view.setAppWidget(appWidgetId.toInt())
                }
                // Two ids share one view class; they differ in getPreviewImage and
                // getKKWidgetMinSpan only.
                8093, 8101 -> view = TextClockView(context, null)

                8096 -> view = BatteryWidget(context)

                8018 -> view = DigitalClockView(context, null)

                8019 -> view = DayClockView(context, null)

                8020 -> view = NightClockView(context, null)
                8031 -> {
                    val clockWidgetDateXdroidView = ClockDateView(mLauncher, null)
                    view = clockWidgetDateXdroidView
                }
                8104 -> view = AnalogClockView(context)

                8021 -> {
                    val calendarView = AgendaWidget(context, null)
                    // The agenda starts with an empty item list and position 0, so the view never
                    // holds a null list.
                    calendarView.items = ArrayList()
                    calendarView.position = 0
                    view = calendarView
                }
                8022 -> view = CalendarWidget(context)

                8090 -> view = ClockView(context, null)
                8030 -> view = PhotoSlideshow(mLauncher, appWidgetId.toInt())

                8015 -> view = ClockImageWidget(context)

                // The three flip ids build one class and differ only in the mode argument: 8026
                // passes 0, 8027 passes 1 and 8028 passes 2.
                8028 -> view = FlipWidgetView(context, appWidgetId.toInt(), 2)

                8026 -> view = FlipWidgetView(context, appWidgetId.toInt(), 0)

                8027 -> view = FlipWidgetView(context, appWidgetId.toInt(), 1)

                8016 -> view = TickerView(context)
                8029 -> {
                    val frameLayout = TopSitesTask(mLauncher, null)
                    SettingData.getWeatherWidgetColor(frameLayout.context)
                    try {
                        // Inflating with attachToRoot false returns the new view without attaching
                        // it. It is then added filling the container (-1 is MATCH_PARENT both
                        // ways). The container itself is MATCH_PARENT wide and WRAP_CONTENT (-2)
                        // tall.
                        val clockWidget2x2View = LayoutInflater.from(mLauncher).inflate(2131558508, frameLayout,false) as ParallaxWallpaperDisplayWidgetView

                        frameLayout.addView(clockWidget2x2View, FrameLayout.LayoutParams(-1, -1))
                        frameLayout.layoutParams = ViewGroup.LayoutParams(-1, -2)
                        view = frameLayout
                    } catch (e: Exception) {
                        e.printStackTrace()
                        view = frameLayout
                    }

                }
                8017 -> view = ClockWidget(context)

                // The older forecast view is used only when neither the iOS nor the OS14 flag is
                // set. Any exception from either constructor makes this branch return null.
                8097 -> view = try {
                    if (!Utilities.IS_IOS_LAUNCHER && !Utilities.IS_OS14_LAUNCHER) {
                        WeatherForecastView(context)
                    } else {
                        WeatherForecastViewV2(context)
                    }
                } catch (e: Exception) {
                    null
                }

                8098 -> view = WeatherCardView(context)

                8099 -> {
                    val summaryView = WeatherSummaryView(context)
                    view = summaryView
                    // onUpdated is called once with null before the view is returned.
                    summaryView.onUpdated(null)
                }

                8100 -> view = ClockAppWidget(context, null)

                8102 -> view = ImageWidget(context, appWidgetId.toInt())

                8103 -> {
                    val weatherClockView = TopSitesTask(context, null)
                    // One stored color tints all three texts and all three icons.
                    // ImageView.setColorFilter(int) applies it with SRC_ATOP, as the 8095 branch
                    // does explicitly.
                    val baseTextColor = SettingData.getWeatherWidgetColor(weatherClockView.context)
                    try {
                        val samsungWeatherClockView = LayoutInflater.from(context).inflate(2131558847,weatherClockView, false) as SamsungWeatherClockView
                        samsungWeatherClockView.timeText.setTextColor(baseTextColor);
                        samsungWeatherClockView.dateText.setTextColor(baseTextColor);
                        samsungWeatherClockView.temperatureText.setTextColor(baseTextColor);
                        samsungWeatherClockView.iconView3.setColorFilter(baseTextColor);
                        samsungWeatherClockView.iconView1.setColorFilter(baseTextColor);
                        samsungWeatherClockView.iconView2.setColorFilter(baseTextColor);
                        weatherClockView.addView(samsungWeatherClockView);
                        view = weatherClockView
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        view = weatherClockView
                    }

                }
                8089 -> {
                    val rahmenConstants = RahmenConstants(context, null)
                    rahmenConstants.styleId = 0
                    rahmenConstants.handler = ClickHandler(rahmenConstants, 4)
                    rahmenConstants.styleId = appWidgetId.toInt()
                    // With a non-null root, the two-argument inflate attaches the layout to
                    // rahmenConstants and returns that root. contentContainer is therefore
                    // rahmenConstants itself.
                    rahmenConstants.contentContainer =
                        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                            2131559199, rahmenConstants
                        ) as ViewGroup
                    // setup runs last, after the handler, styleId and contentContainer have been
                    // assigned.
                    rahmenConstants.setup()
                    view = rahmenConstants
                }
                // This id uses the constructor that takes the int id, and none of the manual setup
                // done for 8089 runs here.
                8087 -> view = RahmenConstants(context, appWidgetId.toInt())

                // The desktop search bar: a long press on its bar asks first (LongClickDialogListener).
                8081 -> view = PreferenceHelper(context).also {
                    // The search view must already have at least one child at this point;
                    // getChildAt(0) returns null otherwise, and the call then throws.
                    it.getChildAt(0).setOnLongClickListener(LongClickDialogListener(mLauncher))
                }

                else -> view = null
            }
        }
        return view
    }

    companion object {

        /**
         * Each Point holds x as columns and y as rows; getKKWidgetInfo copies x into minSpanX and
         * y into minSpanY.
         */
        @JvmField
        val MINSPAN_S8_WEATHER = Point(2, 1)
        @JvmField
        val MINSPAN_WIDGET = Point(1, 1)
        @JvmField
        val MINSPAN_SWITCH_WIDGET = Point(3, 1)

        /**
         * Private 3x1 span used only by getKKWidgetMinSpan, for 8083 and 8103.
         */
        private val MINSPAN_WEATHER_WIDGET = Point(3, 1)
        @JvmField
        val MINSPAN_2x2 = Point(2, 2)
        @JvmField
        val MINSPAN_4x4 = Point(4, 4)
        @JvmField
        val MINSPAN_4x1 = Point(4, 1)
        @JvmField
        val MINSPAN_4x2 = Point(4, 2)
        @JvmField
        val MINSPAN_4x3 = Point(4, 3)
        /**
         * Private 1x1 span returned only for 8080.
         */
        private val MINSPAN_CLEANER_WIDGET = Point(1, 1)
        @JvmField
        val MINSPAN_DIGITAL_CLOCK_WIDGET = Point(2, 1)
        /**
         * 3x1 span used for 8094 and for whichever info getKKWidgetInfo adds last.
         */
        @JvmField
        val MINSPAN_YAHOO_WEATHER = Point(3, 1)
        /**
         * Private 2x1 span used for 8081, both in the picker list and in getKKWidgetMinSpan.
         */
        private val MINSPAN_GOOGLE_SEARCH_WIDGET = Point(2, 1)
        @JvmField
        val MINSPAN_BATTERY = Point(2, 2)

        init {
            Point(3, 1)
        }

        /**
         * Returns a drawable resource id for the preview, or 0 when the item is not built-in or
         * its id has no entry. Only appWidgetId and, for 8032, the spans are read. The negative
         * ids and 8080, 8083 and 8092 have previews here but no branch in createView.
         */
        @JvmStatic
        fun getPreviewImage(info: LauncherAppWidgetInfo): Int {
            // Built-in widgets are created with item type 5
            if (info.itemType != 5) {
                return 0
            }
            return when (info.appWidgetId) {
                8080 -> 2131234613
                8081 -> 2131234643
                8083 -> 2131234646
                8087 -> 2131234640
                -1002 -> 2131234621
                -1001 -> 2131234644
                -1000 -> 2131234645
                8015 -> 2131234626
                8016 -> 2131234627
                8017 -> 2131234628
                8018 -> 2131234630
                8019 -> 2131234631
                8020 -> 2131234632
                8021 -> 2131234624
                8022 -> 2131234625
                8023 -> 2131234633
                8024 -> 2131234634
                8025 -> 2131234635
                8026 -> 2131234616
                8027 -> 2131234617
                8028 -> 2131234618
                8029 -> 2131233420
                8030 -> 2131231486
                8031 -> 2131234614
                // For example, on the XDROID build a 2x2 instance shares its preview with 8033. A
                // 2x1 instance, or any instance on another build, gets the other drawable.
                8032 -> if (Utilities.IS_XDROID_LAUNCHER && info.spanX == 2 && info.spanY == 2) 2131232393 else 2131233088
                8033 -> 2131232393
                8089 -> 2131234086
                8090 -> 2131231039
                8091 -> 2131234619
                8092 -> 2131234612
                8093 -> 2131234615
                8094 -> 2131234647
                8095 -> 2131234620
                8096 -> 2131234623
                8097 -> 2131234637
                8098 -> 2131234638
                8099 -> 2131234639
                8100 -> 2131234636
                8101 -> 2131234629
                8102 -> 2131234641
                8103 -> 2131234642
                8104 -> 2131234622
                else -> 0
            }
        }

        /**
         * Builds the picker's list of built-in widgets with their default and minimum spans. The
         * iOS build gets twenty entries and every other build gets five. In both cases 8081 comes
         * just before the final 8094 or 8103, which the shared tail finishes.
         */
        @JvmStatic
        fun getKKWidgetInfo(): ArrayList<ItemInfo> {
            val arrayList = ArrayList<ItemInfo>()
            val lastWidgetInfo: LauncherAppWidgetInfo
            if (Utilities.IS_IOS_LAUNCHER) {
                var kkWidgetInfo = LauncherAppWidgetInfo(8015, 5)
                kkWidgetInfo.spanX = 2
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_2x2.x
                kkWidgetInfo.minSpanY = MINSPAN_2x2.y
                // Each step passes the just-configured info and the next id to
                // WidgetInfoHelper.addWidget; the info it returns is what the following lines
                // configure.
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8016, 5)
                kkWidgetInfo.spanX = 4
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_4x2.x
                kkWidgetInfo.minSpanY = MINSPAN_4x2.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8017, 5)
                kkWidgetInfo.spanX = 2
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_2x2.x
                kkWidgetInfo.minSpanY = MINSPAN_2x2.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8097, 5)
                kkWidgetInfo.spanX = 2
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_2x2.x
                kkWidgetInfo.minSpanY = MINSPAN_2x2.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8098, 5)
                kkWidgetInfo.spanX = 4
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_4x2.x
                kkWidgetInfo.minSpanY = MINSPAN_4x2.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8099, 5)
                kkWidgetInfo.spanX = 4
                kkWidgetInfo.spanY = 4
                kkWidgetInfo.minSpanX = MINSPAN_4x4.x
                kkWidgetInfo.minSpanY = MINSPAN_4x4.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8102, 5)
                kkWidgetInfo.spanX = 2
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_2x2.x
                kkWidgetInfo.minSpanY = MINSPAN_2x2.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8023, 5)
                kkWidgetInfo.spanX = 2
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_2x2.x
                kkWidgetInfo.minSpanY = MINSPAN_2x2.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8024, 5)
                kkWidgetInfo.spanX = 4
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_4x2.x
                kkWidgetInfo.minSpanY = MINSPAN_4x2.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8025, 5)
                kkWidgetInfo.spanX = 4
                kkWidgetInfo.spanY = 4
                kkWidgetInfo.minSpanX = MINSPAN_4x4.x
                kkWidgetInfo.minSpanY = MINSPAN_4x4.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8021, 5)
                kkWidgetInfo.spanX = 2
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_2x2.x
                kkWidgetInfo.minSpanY = MINSPAN_2x2.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8022, 5)
                kkWidgetInfo.spanX = 4
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_4x2.x
                kkWidgetInfo.minSpanY = MINSPAN_4x2.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8018, 5)
                kkWidgetInfo.spanX = 2
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_2x2.x
                kkWidgetInfo.minSpanY = MINSPAN_2x2.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8019, 5)
                kkWidgetInfo.spanX = 4
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_4x2.x
                kkWidgetInfo.minSpanY = MINSPAN_4x2.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8020, 5)
                kkWidgetInfo.spanX = 4
                kkWidgetInfo.spanY = 4
                kkWidgetInfo.minSpanX = MINSPAN_4x4.x
                kkWidgetInfo.minSpanY = MINSPAN_4x4.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8096, 5)
                kkWidgetInfo.spanX = 2
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_BATTERY.x
                kkWidgetInfo.minSpanY = MINSPAN_BATTERY.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8104, 5)
                kkWidgetInfo.spanX = 4
                kkWidgetInfo.spanY = 1
                kkWidgetInfo.minSpanX = MINSPAN_4x1.x
                kkWidgetInfo.minSpanY = MINSPAN_4x1.y
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8101, 5)
                kkWidgetInfo.spanX = 2
                kkWidgetInfo.spanY = 2
                kkWidgetInfo.minSpanX = MINSPAN_2x2.x
                kkWidgetInfo.minSpanY = MINSPAN_2x2.y
                // The search bar defaults to four columns by one row but may shrink to its 2x1
                // minimum.
                kkWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo, 8081, 5)
                kkWidgetInfo.spanX = 4
                kkWidgetInfo.spanY = 1
                kkWidgetInfo.minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                kkWidgetInfo.minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                // The configured 8081 info is added directly, and the final 8094 info is created
                // here rather than through addWidget; the tail below configures and adds it.
                arrayList.add(kkWidgetInfo)
                lastWidgetInfo = LauncherAppWidgetInfo(8094, 5)
            } else {
                // Non-iOS order: 8100 at 2x2, 8081 at 4x1, 8094 at 3x1, 8095 at 2x1, then 8103
                // finished by the tail.
                var kkWidgetInfo3 = LauncherAppWidgetInfo(8100, 5)
                kkWidgetInfo3.spanX = 2
                kkWidgetInfo3.spanY = 2
                kkWidgetInfo3.minSpanX = MINSPAN_2x2.x
                kkWidgetInfo3.minSpanY = MINSPAN_2x2.y
                kkWidgetInfo3 = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo3, 8081, 5)
                kkWidgetInfo3.spanX = 4
                kkWidgetInfo3.spanY = 1
                kkWidgetInfo3.minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                kkWidgetInfo3.minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                var kkWidgetInfo4 = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo3, 8094, 5)
                kkWidgetInfo4.spanX = 3
                kkWidgetInfo4.spanY = 1
                kkWidgetInfo4.minSpanX = MINSPAN_YAHOO_WEATHER.x
                kkWidgetInfo4.minSpanY = MINSPAN_YAHOO_WEATHER.y
                kkWidgetInfo4 = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo4, 8095, 5)
                kkWidgetInfo4.spanX = 2
                kkWidgetInfo4.spanY = 1
                kkWidgetInfo4.minSpanX = MINSPAN_S8_WEATHER.x
                kkWidgetInfo4.minSpanY = MINSPAN_S8_WEATHER.y
                // addWidget's returned info becomes lastWidgetInfo, and it is configured and added
                // by the shared tail.
                lastWidgetInfo = WidgetInfoHelper.addWidget(arrayList, kkWidgetInfo4, 8103, 5)
            }
            // Runs for both branches, giving the last entry (8094 on iOS, 8103 otherwise) a 3x1
            // default and minimum span.
            lastWidgetInfo.spanX = 3
            lastWidgetInfo.spanY = 1
            lastWidgetInfo.minSpanX = MINSPAN_YAHOO_WEATHER.x
            lastWidgetInfo.minSpanY = MINSPAN_YAHOO_WEATHER.y
            arrayList.add(lastWidgetInfo)
            return arrayList
        }


        /**
         * Returns the shared companion Point for the id, so every id in a group gets the same
         * instance. Point is mutable, so changing x or y on a result changes it for every id in
         * that group. Unknown ids get a new Point(1, 1). For example, 8029 gives 4x2 and 8104
         * gives 4x1.
         */
        @JvmStatic
        fun getKKWidgetMinSpan(i: Int): Point {
            return when (i) {
                8081 -> MINSPAN_GOOGLE_SEARCH_WIDGET
                8087, 8090, 8091, 8092 -> MINSPAN_WIDGET
                8094 -> MINSPAN_YAHOO_WEATHER

                // Includes 8026, a flip widget, at 2x2, while 8028 is 4x2 and 8027 is 4x1,
                // although all three share one view class.
                8015, 8017, 8018, 8021, 8023, 8026, 8097, 8100, 8101, 8102 -> MINSPAN_2x2

                8016, 8019, 8022, 8024, 8028, 8029, 8030, 8098 -> MINSPAN_4x2

                8020, 8025, 8099 -> MINSPAN_4x4

                8083, 8103 -> MINSPAN_WEATHER_WIDGET
                8095 -> MINSPAN_S8_WEATHER
                8027, 8104 -> MINSPAN_4x1

                8096 -> MINSPAN_BATTERY
                8093 -> MINSPAN_DIGITAL_CLOCK_WIDGET
                8080 -> MINSPAN_CLEANER_WIDGET
                8089 -> MINSPAN_SWITCH_WIDGET
                else -> Point(1, 1)
            }
        }
    }

}
