package com.welrovan.os14.launcher

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import android.os.IBinder
import android.util.AttributeSet
import android.view.Choreographer
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import com.welrovan.os14.launcher.gesture.RotateGestureDetector
import com.welrovan.os14.launcher.gesture.ShoveGestureDetector
import kotlin.math.abs
import app.calendar.FileUtils
import wallpaper.WallpaperOffsetListener

open class Workspace : PagedView, DragSource {
    private var mWallpaperManager: WallpaperManager? = null
    private var mWindowToken: IBinder? = null

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    @JvmField var mLauncher: Launcher? = null
    @JvmField var isEnableWallpaperScroll = true
    @JvmField var isDesktopLooper = false
    /** 0 normal; 5 is the overview (edit) state, in which the looping desktop does not move the wallpaper. */
    @JvmField var mState = 0
    lateinit var mWallpaperOffset: WallpaperOffsetInterpolator
    private val mScreenOrder = ArrayList<Long>()
    private val mRotateDetector = RotateGestureDetector(RotateListener())
    private val mShoveDetector = ShoveGestureDetector(ShoveListener())

    fun setup(launcher: Launcher) {
        mLauncher = launcher
        mWallpaperManager = WallpaperManager.getInstance(context)
        mWallpaperOffset = WallpaperOffsetInterpolator(this)
        mPageIndicator = launcher.findViewById<PageIndicator>(R.id.page_indicator)!!
    }

    /** Shrinks the pages into the overview (edit) state 5. */
    fun enterOverviewMode(animated: Boolean) {
        mState = 5
        scaleTo(OVERVIEW_SCALE, animated)
    }

    /** Back to the normal state; snapPage >= 0 is the page to show, -1 keeps the current one. */
    fun exitOverviewMode(snapPage: Int, animated: Boolean) {
        if (mState != 5) return
        mState = 0
        scaleTo(1f, animated)
        if (snapPage >= 0 && snapPage < childCount) {
            if (animated) snapToPage(snapPage) else setCurrentPage(snapPage)
        }
    }

    private fun scaleTo(scale: Float, animated: Boolean) {
        if (animated) {
            animate().scaleX(scale).scaleY(scale).setDuration(250L).start()
        } else {
            scaleX = scale
            scaleY = scale
        }
    }

    fun hasCustomContent(): Boolean = false

    fun hasExtraEmptyScreen(): Boolean = false

    /** Adds an empty page of cells for a screen id, after the others. */
    fun insertNewWorkspaceScreen(screenId: Long): CellLayout {
        val grid = mLauncher!!.deviceProfile
        val page = CellLayout(context, grid.numColumns, grid.numRows)
        // the desktop settings' margins: each step of their list (none, small, medium, large) adds one edge margin
        val h = grid.edgeMarginPx * com.welrovan.os14.launcher.setting.data.SettingData.getDesktopHorizontalMargin(context)
        val v = grid.edgeMarginPx * com.welrovan.os14.launcher.setting.data.SettingData.getDesktopVerticalMargin(context)
        page.setPadding(grid.edgeMarginPx + h, grid.edgeMarginPx * 4 + v, grid.edgeMarginPx + h, v)
        mScreenOrder.add(screenId)
        if (::mPageIndicator.isInitialized) {
            mPageIndicator.addMarker()
            mPageIndicator.setPagedView(this)
        }
        page.setOnLongClickListener { mLauncher?.showOverviewMode(true); true }
        addView(page)
        return page
    }

    fun getScreenIdForPageIndex(index: Int): Long = if (index in mScreenOrder.indices) mScreenOrder[index] else -1L

    fun getPageIndexForScreenId(screenId: Long): Int = mScreenOrder.indexOf(screenId)

    fun getScreenWithId(screenId: Long): CellLayout? = getChildAt(getPageIndexForScreenId(screenId)) as CellLayout?

    /** The page (or the dock's cell layout) that holds a view, or null. */
    fun getParentCellLayoutForView(v: android.view.View): CellLayout? {
        for (i in 0 until childCount) {
            val page = getChildAt(i) as CellLayout
            if (v.parent === page) return page
        }
        val dock = mLauncher?.hotseat?.layout
        return if (dock != null && v.parent === dock) dock else null
    }

    /** The view (on a page or in the dock) whose tag is the item, or null. */
    fun getViewForTag(tag: Any?): android.view.View? {
        for (container in getAllShortcutAndWidgetContainers()) {
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child.tag === tag) return child
            }
        }
        return null
    }

    /** The icon of the folder with this id, or null. */
    fun getFolderIconForId(folderId: Int): FolderIcon? {
        for (container in getAllShortcutAndWidgetContainers()) {
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child is FolderIcon && child.mInfo.id == folderId.toLong()) return child
            }
        }
        return null
    }

    /** Takes an item's view off its page or the dock. */
    fun removeWorkspaceItem(v: android.view.View) {
        (v.parent as? android.view.ViewGroup)?.removeView(v)
    }

    /** Fades the dock (and with it its page indicator) while the drawer or the overview opens. */
    fun setHotseatPageIndicatorAlpha(alpha: Float) {
        mLauncher?.hotseat?.alpha = alpha
    }

    /** Moves the pages up or down and fades them. */
    fun setWorkspaceYTranslationAndAlpha(translationY: Float, alpha: Float) {
        this.translationY = translationY
        this.alpha = alpha
    }

    /** The alpha of the pages' background (the overview's backdrop). */
    fun setBackgroundAlpha(alpha: Float) {
        background?.alpha = (alpha * 255).toInt()
        invalidate()
    }

    /** What holds the icons and widgets of each page and of the dock: here the cell layouts themselves. */
    fun getAllShortcutAndWidgetContainers(): ArrayList<android.view.ViewGroup> {
        val containers = ArrayList<android.view.ViewGroup>()
        for (i in 0 until childCount) {
            containers.add((getChildAt(i) as CellLayout).shortcutsAndWidgets)
        }
        mLauncher?.hotseat?.layout?.let { containers.add(it.shortcutsAndWidgets) }
        return containers
    }

    /** Runs the action of a two-finger gesture: a shove down opens the notifications. */
    fun handleTwoFingersGesture(flag: Int) {
        if (flag == FLAG_GESTURE_SHOVE_DOWN) {
            try {
                val statusBar = context.getSystemService("statusbar") ?: return
                statusBar.javaClass.getMethod("expandNotificationsPanel").invoke(statusBar)
            } catch (e: Exception) {
                com.google.common.base.a_2.y("Error expanding notifications: ", "Launcher.Workspace", e)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        mRotateDetector.onTouchEvent(ev)
        mShoveDetector.onTouchEvent(ev)
        return mTouchState != 6 && super.onInterceptTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mWindowToken = windowToken
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mWindowToken = null
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (::mWallpaperOffset.isInitialized) mWallpaperOffset.syncWithScroll()
        applyTransitionEffect()
    }

    inner class RotateListener : com.bumptech.glide.f() {
        private var mPreDegrees: Float = 0.0f
        override fun onRotateBegin(d: RotateGestureDetector) {
            // Marks a two-finger gesture as running until onRotateEnd puts the state back to rest.
            mTouchState = 6 // TOUCH_STATE_GESTURE_RUNNING
            mPreDegrees = d.preDegrees
        }

        override fun onRotateEnd(d: RotateGestureDetector) {
            mTouchState = 0 // TOUCH_STATE_REST
            when {
                // Only a net turn of more than 15 degrees either way dispatches a gesture; a
                // smaller turn just returns to rest. A positive change maps to counter-clockwise.
                d.curDegrees - mPreDegrees > 15 -> handleTwoFingersGesture(FLAG_GESTURE_ROTATE_CCW)
                d.curDegrees - mPreDegrees < -15 -> handleTwoFingersGesture(FLAG_GESTURE_ROTATE_CW)
            }
        }
    }

    inner class ShoveListener : com.bumptech.glide.g() {
        private var mPrePixels: Float = 0.0f
        override fun onShoveBegin(d: ShoveGestureDetector) {
            mTouchState = 6 // TOUCH_STATE_GESTURE_RUNNING
            mPrePixels = d.prevAverageY
        }

        override fun onShoveEnd(d: ShoveGestureDetector) {
            mTouchState = 0 // TOUCH_STATE_REST
            when {
                // Screen Y grows downward, so a rise of more than 200 pixels in the average Y is a
                // shove down. Smaller moves dispatch nothing.
                d.currAverageY - mPrePixels > FLAG_GESTURE_SHOVE_PIXELS -> handleTwoFingersGesture(FLAG_GESTURE_SHOVE_DOWN)
                d.currAverageY - mPrePixels < -FLAG_GESTURE_SHOVE_PIXELS -> handleTwoFingersGesture(FLAG_GESTURE_SHOVE_UP)
            }
        }
    }

    class WallpaperOffsetInterpolator(val workspace: Workspace) : Choreographer.FrameCallback {

        var mFinalOffset = 0f
        var mCurrentOffset = 0.5f
        var mWaitingForUpdate: Boolean = false
        val mInterpolator: DecelerateInterpolator

        var mAnimating: Boolean = false
        var mAnimationStartOffset: Float = 0.toFloat()
        var mAnimationStartTime: Long = 0
        var mNumScreens: Int = 0

        private var isHW8Phone = false

        /**
         * Does nothing unless a frame left an update pending or the caller forces it.
         */
        private fun updateOffset(force: Boolean) {
            if (!mWaitingForUpdate && !force) {
                return
            }

            mWaitingForUpdate = false

            val oldOffset = mCurrentOffset

            if (mAnimating) {
                val elapsed = System.currentTimeMillis() - mAnimationStartTime
                // At 125 ms, t is 0.5, and DecelerateInterpolator(1.5) gives 1 - (1 - 0.5)^3 =
                // 0.875 of the way to the target.
                val t = elapsed.toFloat() / ANIMATION_TRANS_DURATION
                val progress = mInterpolator.getInterpolation(t)
                val deltaProgress = mFinalOffset - mAnimationStartOffset
                mCurrentOffset = mAnimationStartOffset + progress * deltaProgress
                mAnimating = elapsed < ANIMATION_TRANS_DURATION
            } else {
                mCurrentOffset = mFinalOffset
            }

            // Keeps the pending flag set while the target is not reached, so the next doFrame
            // keeps easing.
            if (abs(mCurrentOffset - mFinalOffset) > 0.0000001f && !mWaitingForUpdate) {
                mWaitingForUpdate = true
                Choreographer.getInstance().removeFrameCallback(this)
                Choreographer.getInstance().postFrameCallback(this)
            }

            // Set wallpaper offset steps with number of Desktop pages
            if (abs(mCurrentOffset - oldOffset) > 0.0000001f) {
                if (workspace.mWindowToken != null && workspace.isEnableWallpaperScroll && !isHW8Phone) {
                    val blurWallpaperProvider = workspace.mLauncher!!.mBlurWallpaperProvider
                    if (blurWallpaperProvider != null) {
                        val currentOffset = workspace.mWallpaperOffset.mCurrentOffset
                        if (blurWallpaperProvider.wallpaper != null) {
                            val screenWidth = blurWallpaperProvider.displayMetrics.widthPixels
                            val wallpaperWidth = blurWallpaperProvider.wallpaperWidth
                            val widthDiff = screenWidth - wallpaperWidth
                            val centerOffset = widthDiff / 2
                            // a wallpaper wider than the screen follows the page offset
                            val offsetX = -(if (widthDiff < 0) ((currentOffset - 0.5f) * widthDiff + 0.5f + centerOffset).toInt() else centerOffset).toFloat()
                            val maxOffsetX = (wallpaperWidth - screenWidth).toFloat()
                            blurWallpaperProvider.offsetX = Math.max(0f, Math.min(offsetX, maxOffsetX))
                            for (listener in blurWallpaperProvider.listeners as ArrayList<WallpaperOffsetListener>) {
                                listener.onOffsetChanged(blurWallpaperProvider.offsetX)
                            }
                        }
                    }
                    try {
                        // The vertical offset stays at 0.5, so the wallpaper only pans
                        // horizontally.
                        workspace.mWallpaperManager!!.setWallpaperOffsets(
                            workspace.mWindowToken,
                            workspace.mWallpaperOffset.mCurrentOffset,
                            0.5f
                        )
                        // One step per page gap. For example, 5 children give steps of 0.25.
                        workspace.mWallpaperOffset.workspace.mWallpaperManager!!.setWallpaperOffsetSteps(
                            1f / maxOf(1, workspace.mWallpaperOffset.workspace.childCount - 1),
                            1f
                        )
                    } catch (e: Exception) {
                        com.google.common.base.a_2.y("Error updating wallpaper offset: ", "Launcher.Workspace", e)
                    }
                }
            }
        }

        /**
         * Choreographer调用的回调
         * see [Choreographer.FrameCallback.doFrame].
         */
        override fun doFrame(timeNs: Long) {
            // Not forced, so a frame only applies work left pending by syncWithScroll or an
            // earlier frame.
            updateOffset(false)
        }

        fun syncWithScroll() {
            val workspace = workspace

            val childCount = workspace.childCount

            //Remove extra empty and customPage
            val offset = if (childCount <= 1) {
                0f
            } else {
                // A trailing empty screen is left out of the wallpaper range only when at least 3
                // non-custom pages exist.
                val hasExtraEmptyScreen = workspace.childCount - (if (workspace.hasCustomContent()) 1 else 0) >= 3 && workspace.hasExtraEmptyScreen()
                // The range runs from the first page after custom content to the last counted
                // page. The ends swap in RTL.
                var rightScreen = if (workspace.hasCustomContent()) 1 else 0
                var leftScreen = workspace.childCount - 1 - (if (hasExtraEmptyScreen) 1 else 0)
                if (workspace.isLayoutRtl) {
                    val swap = leftScreen
                    leftScreen = rightScreen
                    rightScreen = swap
                }

                val posOffset = workspace.getScrollForPage(rightScreen)
                val totalDiff = workspace.getScrollForPage(leftScreen) - posOffset
                // A zero scroll span, such as one counted page, yields offset 0 rather than
                // dividing by zero.
                if (totalDiff != 0) {
                    val scaled = if (workspace.isLayoutRtl) workspace.getChildAt(workspace.childCount - 1).left - workspace.mFirstChildLeft else 0

                    var absoluteOffset = workspace.scrollX
                    val contentNum = workspace.childCount - (if (workspace.childCount - (if (workspace.hasCustomContent()) 1 else 0) >= 3 && workspace.hasExtraEmptyScreen()) 1 else 0) - (if (workspace.hasCustomContent()) 1 else 0)
                    // On a looping desktop, overscroll is multiplied by the page count so the
                    // wallpaper sweeps back across. Example: span 4000, 5 pages, scrollX 4200
                    // gives 3000, and scrollX -200 gives 1000.
                    if (workspace.isDesktopLooper && workspace.mState != 5) {
                        if (absoluteOffset > totalDiff) {
                            absoluteOffset = totalDiff - (absoluteOffset - totalDiff) * contentNum
                        } else if (absoluteOffset < 0) {
                            absoluteOffset *= -contentNum
                        }
                    }
                    val max = Math.max(0f, Math.min(1f, ((absoluteOffset - posOffset - scaled).toFloat() / totalDiff)))
                    // With fewer than 4 pages the offset covers only part of the range. Example: 2
                    // pages in LTR reach at most 1/3. In RTL, direction shifts the result so the
                    // far end still reaches 1.
                    val contentLeft = Math.max(3, contentNum - 1)
                    val direction = if (workspace.isLayoutRtl) contentLeft - contentNum + 1 else 0
                    max * (direction + contentNum - 1) / contentLeft
                } else {
                    0f
                }
            }

            val wallpaperOffset = workspace.mWallpaperOffset
            // Update the desired wallpaper offset for a new screen count.
            if (!wallpaperOffset.mWaitingForUpdate) {
                wallpaperOffset.mWaitingForUpdate = true
            }
            wallpaperOffset.mFinalOffset = Math.max(0f, Math.min(offset, 1f))

            // Update the animation time stamp used to ease the final offset
            val offsetWorkspace = wallpaperOffset.workspace
            // Uses the same counting as contentNum: the trailing empty screen and custom content
            // are excluded.
            val numScreens = offsetWorkspace.childCount - (if (offsetWorkspace.childCount - (if (offsetWorkspace.hasCustomContent()) 1 else 0) >= 3 && offsetWorkspace.hasExtraEmptyScreen()) 1 else 0) - (if (offsetWorkspace.hasCustomContent()) 1 else 0)
            if (wallpaperOffset.mNumScreens != numScreens) {
                // The first sync (count 0) jumps straight to the target. Later page-count changes
                // ease over 250 ms from the current offset.
                if (wallpaperOffset.mNumScreens > 0) {
                    wallpaperOffset.mAnimating = true
                    wallpaperOffset.mAnimationStartOffset = wallpaperOffset.mCurrentOffset
                    wallpaperOffset.mAnimationStartTime = System.currentTimeMillis()
                }
                wallpaperOffset.mNumScreens = numScreens
            }

            // Apply the new offset right away
            workspace.mWallpaperOffset.updateOffset(true)
        }

        init {
            Choreographer.getInstance()
            mInterpolator = DecelerateInterpolator(1.5f)
            // From Android O on, when offsets are reported unsupported, the wallpaper is never
            // offset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !FileUtils.isWallpaperOffsetSupported(workspace.mLauncher)) {
                isHW8Phone = true
            }
        }
    }

    /** The dots under the pages. */
    lateinit var mPageIndicator: PageIndicator
    /** The index of the default (home) page. */
    @JvmField var mDefaultPage = 0

    /** The default page's index; withCustomContent counts the custom content page before it, when there is one. */
    fun getWorkspaceMDefaultPage(withCustomContent: Boolean): Int =
        mDefaultPage + if (withCustomContent && hasCustomContent()) 1 else 0

    /**
     * Shakes the icons of the current page up to the top left: in reading order each takes the first free cells
     * that fit it (never a later one), and the page is saved.
     */
    fun tidyByShakeLeftUp() {
        val page = getChildAt(mCurrentPage) as CellLayout? ?: return
        val taken = Array(page.mCountX) { BooleanArray(page.mCountY) }
        for (child in page.allChildInReadingOrder) {
            val lp = child.layoutParams as CellLayout.LayoutParams
            val info = child.tag as? ItemInfo ?: continue
            var cellX = lp.cellX
            var cellY = lp.cellY
            search@ for (y in 0..page.mCountY - lp.cellVSpan) {
                for (x in 0..page.mCountX - lp.cellHSpan) {
                    if (y * page.mCountX + x >= lp.cellY * page.mCountX + lp.cellX) break@search
                    if ((x until x + lp.cellHSpan).all { i -> (y until y + lp.cellVSpan).none { j -> taken[i][j] } }) {
                        cellX = x
                        cellY = y
                        break@search
                    }
                }
            }
            for (i in cellX until minOf(page.mCountX, cellX + lp.cellHSpan)) {
                for (j in cellY until minOf(page.mCountY, cellY + lp.cellVSpan)) taken[i][j] = true
            }
            if (cellX != lp.cellX || cellY != lp.cellY) {
                page.animateChildToPosition(child, cellX, cellY, 150, 0, true, true)
                info.requiresDbUpdate = true
            }
        }
        updateItemLocationsInDatabase(page)
    }

    /** Writes the cells of the page's items that moved (requiresDbUpdate) to the database. */
    fun updateItemLocationsInDatabase(page: CellLayout) {
        val screenId = getScreenIdForPageIndex(indexOfChild(page))
        for (i in 0 until page.childCount) {
            val info = page.getChildAt(i).tag as? ItemInfo ?: continue
            if (info.requiresDbUpdate) {
                info.requiresDbUpdate = false
                info.screenId = screenId
                LauncherModel.updateItemInDatabase(context, info)
            }
        }
    }

    companion object {
        /** Whether the swipe-down gesture is on (the launcher settings turn it on and off). */
        @JvmField var mSwipeGestureOn = false
        /** mState of the overview (edit) mode. */
        const val STATE_OVERVIEW = 5
        internal const val FLAG_GESTURE_SHOVE_UP = 10
        internal const val FLAG_GESTURE_SHOVE_DOWN = 11
        /** Page scale in the overview (edit) state. */
        private const val OVERVIEW_SCALE = 0.8f
        internal const val FLAG_GESTURE_ROTATE_CW = 12
        internal const val FLAG_GESTURE_ROTATE_CCW = 13
        internal const val FLAG_GESTURE_SHOVE_PIXELS = 200
        private const val ANIMATION_TRANS_DURATION = 250L
    }

    /** The per-minute tick (Folder$9's default): each clock on the pages shows the new time. */
    fun updateTimeTickView() {
        for (container in getAllShortcutAndWidgetContainers()) {
            for (i in 0 until container.childCount) {
                (container.getChildAt(i) as? clock.ClockUpdateListener)?.onTimeTick()
            }
        }
    }

    /**
     * Makes one folder of the icons picked in the overview (the launcher's FolderCreator, LauncherFolderClickListener 0),
     * in the first one's cell: the folder is stored, the picked apps move into it, and its icon takes their place.
     */
    fun createFolderWithDragviews() {
        val launcher = mLauncher ?: return
        val creator = Launcher.accessFolderCreator(launcher) ?: return
        val views = ArrayList(creator.mDragViews)
        creator.mDragViews.clear()
        val first = views.firstOrNull()?.tag as? ItemInfo ?: return
        val layout = getParentCellLayoutForView(views[0]) ?: return
        val folder = FolderInfo()
        LauncherModel.addItemToDatabase(context, folder, first.container, first.screenId, first.cellX, first.cellY)
        for (v in views) {
            val item = v.tag as? ShortcutInfo ?: continue
            removeWorkspaceItem(v)
            val rank = folder.contents.size
            item.container = folder.id
            item.screenId = 0
            item.cellX = rank % FolderIcon.PREVIEW_GRID
            item.cellY = rank / FolderIcon.PREVIEW_GRID
            LauncherModel.updateItemInDatabase(context, item)
            folder.add(item)
        }
        val icon = FolderIcon(launcher, folder)
        icon.setOnClickListener(launcher)
        icon.setOnLongClickListener { launcher.onItemLongClick(it) }
        layout.addViewToCell(icon, folder)
        icon.onItemsChanged()
    }
    /** The view picked up by a long press (DeleteDropTarget shows meanwhile). */
    @JvmField var mDragView: android.view.View? = null

    /** The system's uninstaller came back (LauncherModel12 1): a removed app's picked-up icon leaves its page and the database. */
    fun onUninstallActivityReturned(success: Boolean) {
        val view = mDragView ?: return
        mDragView = null
        if (success) {
            removeWorkspaceItem(view)
            LauncherModel.deleteItemFromDatabase(context, view.tag as ItemInfo)
        }
    }

    /** Scales the pages about their centre (the sidebar shrinks the home screen by up to 5% as it slides in). */
    fun setWorkspaceScale(scale: Float) {
        scaleX = scale
        scaleY = scale
    }

    /** A swipe to the right past the first page opens the sidebar (the -1 screen); the pages stay on the first. */
    override fun snapToPage(page: Int) {
        if (page < 0 && mState == 0) {
            mLauncher?.showSidebar()
        }
        super.snapToPage(page)
    }

    /** Turns each page by the stored page-turn effect (SettingData), by how far it stands from the screen. */
    fun applyTransitionEffect() {
        val kind = com.welrovan.os14.launcher.setting.data.SettingData.getWorkspaceTransitionEffect(context)
        val effect = if (kind == 0 || width == 0) null else app.widget.core.AnimationPool.getInstance(false).getEffect(kind)
        if (effect == null) return
        for (i in 0 until childCount) {
            val page = getChildAt(i)
            effect.apply(page, ((page.left - mFirstChildLeft - scrollX).toFloat() / width).coerceIn(-1f, 1f))
        }
    }
}
