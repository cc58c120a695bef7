/*
 * Base host view for launcher widgets: on construction it inflates a BubbleTextView title styled
 * with the desktop icon label settings plus the widget container, and onMeasure sizes both from
 * the widget's cell span so the label fills the bottom row. Subclasses supply behaviour through
 * the open updateData, updateType, updateIconColor and init hooks. Color-filterable widgets pull a
 * color pair from the IconCache for getColorByRole, and an optional BlurDrawable listens only
 * while attached and is repositioned against the drag layer on layout.
 */
package com.welrovan.os14.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.welrovan.os14.launcher.BubbleTextView
import com.welrovan.os14.launcher.CellLayout
import com.welrovan.os14.launcher.IconCache
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.LauncherAppState
import com.welrovan.os14.launcher.LauncherKKWidgetHostView
import com.welrovan.os14.launcher.LauncherSetting
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.ShortcutAndWidgetContainer
import com.welrovan.os14.launcher.ShortcutInfo
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.blur.BlurDrawable
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.widget.ComposeWidgetView
import util.ListUtils
import widgetcolor.WidgetColorLists
import java.util.ArrayList
import color.ColorResolver

open class OSBasicWidget(context: Context, attrs: AttributeSet?, defStyle: Int) :
    LauncherKKWidgetHostView(context, attrs, defStyle) {
    @JvmField
    protected var mLauncher: Launcher? = null
    @JvmField
    protected val mIconCache: IconCache?
    @JvmField
    protected var mColorPair: Pair<List<*>, List<*>>? = null
    /**
     * True only for ComposeWidgetView instances unless a subclass overrides it; it is read from
     * the constructor, so an override must not depend on the subclass's own fields.
     */
    open val isColorFilterable: Boolean
        get() = this is ComposeWidgetView
    @JvmField
    protected var mDark: Boolean = false
    @JvmField
    protected var mWidgetContainer: OSWidgetContainer? = null
    @JvmField
    protected var mBlurDrawable: BlurDrawable? = null
    protected lateinit var mWidgetTitleView: BubbleTextView
    @JvmField
    var widgetType: String? = null
    @JvmField
    var mCellHSpan: Int = 0
    @JvmField
    var mCellVSpan: Int = 0
    @JvmField
    var widgetId: Int = 0
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * mLauncher stays null when the view is built with a non-Launcher context, which is why later
     * code falls back to context or returns early.
     */
    init {
        if (context is Launcher) {
            mLauncher = context
        }
        mIconCache = LauncherAppState.getInstance(context).iconCache
        if (this.isColorFilterable) {
            mColorPair = mIconCache!!.widgetAdapterColors

            val mutableList = mColorPair!!.first
            mutableList.size
            mColorPair!!.second.size
        }
        // init() is open and runs from this constructor, so a subclass override executes before
        // that subclass's own property initializers.
        init()
    }

    /**
     * Returns defaultColor when no color pair was loaded, its first list is empty, or
     * ColorResolver throws; the error is logged, not rethrown.
     */
    fun getColorByRole(defaultColor: Int, role: String?): Int {
        val pair = mColorPair
        if (pair == null || pair.first.isEmpty()) return defaultColor
        return try {
            ColorResolver.resolveColor(pair, role, defaultColor)
        } catch (e: Exception) {
            Log.e("OSBasicWidget", "getColorByRole error: " + e.message)
            defaultColor
        }
    }

    val isIconColorAdapter: Boolean
        get() {
            // True when the theme is an icon color adapter theme or the cache has color schemes;
            // false when there is no IconCache.
            return mIconCache != null && (mIconCache.themeUtil != null && mIconCache.themeUtil.isIconColorAdapterTheme || ListUtils.hasEntries(
                mIconCache.colorSchemes
            ))
        }

    /**
     * Replaces the pair regardless of isColorFilterable; the !! makes a null pair from the cache
     * throw.
     */
    fun refreshColorPair(cache: IconCache) {
        val newColorPair = cache.widgetAdapterColors
        mColorPair = newColorPair
        val mutableList = mColorPair!!.first
        mutableList.size
        mColorPair!!.second.size
    }


    open fun init() {
        // Inflating with this as root attaches the layout, so with no earlier children child 0 is
        // the BubbleTextView title.
        LayoutInflater.from(getContext()).inflate(R.layout.os_widget_title_layout, this)
        mWidgetTitleView = (getChildAt(0) as BubbleTextView)
        mWidgetTitleView.visibility = VISIBLE
        mWidgetContainer = findViewById(R.id.widgetview)
        // A placeholder ShortcutInfo gives the title view its text and an icon slot; its intent
        // targets LauncherSetting.
        val shortcutInfo = ShortcutInfo()
        shortcutInfo.title = title
        // The blank icon takes the icon texture size once that is known, else 1x1.
        shortcutInfo.mIcon = if (Utilities.sIconTextureWidth > 0) Bitmap.createBitmap(
            Utilities.sIconTextureWidth, Utilities.sIconTextureHeight, Bitmap.Config.ARGB_4444
        ) else Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444)
        shortcutInfo.intent = Intent(Intent.ACTION_MAIN)
        shortcutInfo.intent.addCategory(Intent.CATEGORY_LAUNCHER)
        shortcutInfo.intent.setComponent(
            ComponentName(
                mLauncher ?: getContext(), LauncherSetting::class.java.name
            )
        )
        shortcutInfo.container = -100L
        mWidgetTitleView.setTag(shortcutInfo)
        mWidgetTitleView.applyFromShortcutInfo(shortcutInfo, null, 1)
        updateLableColor(getContext())
    }

    open fun setAppWidget(widgetId: Int) {
        this.widgetId = widgetId
        val parent = getParent() as ViewGroup?
        parent?.setPadding(0, 0, 0, 0)
        // Applies the type returned for this widget id through the overridable updateType.
        val type: String? = com.bumptech.glide.e_2.C(getContext(), widgetId)
        updateType(type)
        val prefs = context.getSharedPreferences(
            "widget_cfg_pref_name", Context.MODE_PRIVATE
        )
        // The saved color defaults to 0; the first list whose first element equals it wins, and
        // with no match the list at index 1 is used.
        val color = prefs.getInt("pref_widget_color" + widgetId, 0)
        // Find the color list saved for this widget, else fall back to the second entry
        var colorList: ArrayList<*>? = null
        for (c in WidgetColorLists.colorLists) {
            if (color == c.get(0)) {
                colorList = c
                break
            }
        }
        if (colorList == null) {
            colorList = WidgetColorLists.colorLists.get(1)
        }
        colorList.size
    }

    open fun updateData() {
    }

    open fun updateIconColor() {
    }

    open fun updateColorMode() {
        // Rechecked on every attach, so a night mode change takes effect the next time the widget
        // is attached.
        mDark = SettingData.getNightModeEnable(mLauncher ?: context)
    }

    open fun updateType(type: String?) {
        widgetType = type
    }

    open val title: String?
        get() = "Basic Widget"

    fun updateLableColor(context: Context) {
        // Labels hide when the desktop hides icon labels or icons are scaled to 1.3 or more;
        // otherwise the desktop label color and shadow setting are applied.
        if (SettingData.getDesktopHideIconLabel(context) || SettingData.getDesktopIconScale(
                context
            ) >= 1.3f
        ) {
            mWidgetTitleView.setTextVisibility(false)
        } else {
            mWidgetTitleView.setTextColor(SettingData.getDesktopIconLabelColor(context))
            mWidgetTitleView.setShadowsEnabled(SettingData.getDesktopEnableFontShadows(context))
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateColorMode()
        // Listening and the offset callback pair with onDetachedFromWindow, which clears
        // mOffsetUpdate so the drawable stops pointing at a detached view.
        if (mBlurDrawable != null) {
            mBlurDrawable!!.startListening()
            mBlurDrawable!!.mOffsetUpdate = this
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mBlurDrawable != null) {
            mBlurDrawable!!.stopListening()
            mBlurDrawable!!.mOffsetUpdate = null
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Places the blur at the container's top left in drag layer coordinates, which needs the
        // container, the drawable and a Launcher.
        if (mWidgetContainer == null || mBlurDrawable == null || mLauncher == null) {
            return
        }
        val dragLayer = mLauncher!!.dragLayer
        val l2 = IntArray(2)
        Utilities.getDescendantCoordRelativeToParent(
            mWidgetContainer, dragLayer, l2, false
        )
        mBlurDrawable!!.setPositionX(l2[0])
        mBlurDrawable!!.setPositionY(l2[1])
    }

    fun updatePosition() {
        // Only widgets placed directly in a ShortcutAndWidgetContainer are moved, and only their X
        // position.
        if (mBlurDrawable == null || getParent() !is ShortcutAndWidgetContainer || mWidgetContainer == null) {
            return
        }
        if (mLauncher == null) {
            return
        }
        val l = IntArray(2)
        val dragLayer = mLauncher!!.dragLayer
        Utilities.getDescendantCoordRelativeToParent(mWidgetContainer, dragLayer, l, false)
        mBlurDrawable!!.setPositionX(l[0])
    }

    public override fun onMeasure(wms: Int, hms: Int) {
        super.onMeasure(wms, hms)
        val specWidthSize = View.MeasureSpec.getSize(wms)
        var specHeightSize = View.MeasureSpec.getSize(hms)
        val instance = LauncherAppState.getInstanceNoCreate()
        val dp = instance.dynamicGrid.deviceProfile
        val deviceProfile = instance.dynamicGrid.deviceProfile
        // An unspecified height of 0 falls back to two cell heights.
        if (specHeightSize == 0) {
            specHeightSize = dp.cellHeightPx * 2
        }
        this.setMeasuredDimension(specWidthSize, specHeightSize)
        // Measured height equals specHeightSize here, so contentHeight caps it at one cell.
        val contentHeight = Math.min(this.measuredHeight, dp.cellHeightPx)
        val titleViewLayoutParams: FrameLayout.LayoutParams =
            mWidgetTitleView.layoutParams as FrameLayout.LayoutParams
        var lp: ViewGroup.LayoutParams? = this.layoutParams
        var p: ViewParent? = this
        var idx = 0
        // Walk up at most six parents looking for the cell layout params
        while (idx < 6 && lp !is CellLayout.LayoutParams) {
            p = p!!.parent as ViewGroup?
            if (p == null) break
            lp = (p as View).layoutParams
            idx++
        }
        // Without cell params the spans come from mCellHSpan and mCellVSpan, or 2 by 4 when either
        // is unset.
        var desHSpan =
            if (mCellHSpan <= 0 || mCellVSpan <= 0) 2 else mCellHSpan
        var desVSpan = if (mCellHSpan <= 0 || mCellVSpan <= 0) 4 else mCellVSpan
        if (lp is CellLayout.LayoutParams) {
            desVSpan = lp.cellVSpan
            desHSpan = lp.cellHSpan
        }
        titleViewLayoutParams.width = specWidthSize
        // The title takes one row of the height and is pushed to the bottom by topMargin; for a
        // 400x400 widget with 4 rows and a 100 px cell, labelSpace is 100, labelPaddingTop is 0
        // and topMargin is 300 minus paddingTop.
        val labelSpace = specHeightSize / desVSpan
        titleViewLayoutParams.height = labelSpace
        titleViewLayoutParams.gravity = Gravity.CENTER or Gravity.TOP
        val labelPaddingTop = Math.max(0, (labelSpace - contentHeight) / 2)
        val defalutPadding = (deviceProfile.edgeMarginPx / 2f).toInt()
        titleViewLayoutParams.topMargin =
            Math.max(0, specHeightSize - titleViewLayoutParams.height) - this.paddingTop
        mWidgetTitleView.setPadding(
            defalutPadding, labelPaddingTop, defalutPadding, 0
        )
        mWidgetTitleView.resetCompoundPaddingTop()
        // Children are measured with EXACTLY specs so these sizes replace whatever super.onMeasure
        // chose.
        mWidgetTitleView.measure(
            View.MeasureSpec.makeMeasureSpec(
                titleViewLayoutParams.width, View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                titleViewLayoutParams.height, View.MeasureSpec.EXACTLY
            )
        )
        if (mWidgetContainer == null) return
        val widgetContainerLayoutParams: FrameLayout.LayoutParams =
            mWidgetContainer!!.layoutParams as FrameLayout.LayoutParams
        val iconWidth = mWidgetTitleView.icon.bounds.width()
        val ignoreHeight =
            titleViewLayoutParams.height - iconWidth
        // Height gives back the title row except the icon's height, and width shrinks by 90% of
        // one column minus the icon; continuing the example with a 60 px icon and 4 columns,
        // height is 400 - 40 = 360 and width is 400 - (100 - 60) * 0.9 = 364.
        widgetContainerLayoutParams.height = specHeightSize - ignoreHeight
        widgetContainerLayoutParams.width = (specWidthSize - (titleViewLayoutParams.width / desHSpan - iconWidth) * 0.9f).toInt()
        widgetContainerLayoutParams.gravity = Gravity.CENTER or Gravity.TOP
        widgetContainerLayoutParams.topMargin = labelPaddingTop - this.paddingTop
        mWidgetContainer!!.measure(
            View.MeasureSpec.makeMeasureSpec(
                widgetContainerLayoutParams.width, View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                widgetContainerLayoutParams.height, View.MeasureSpec.EXACTLY
            )
        )
    }
}
