/*
 * Routes callbacks from billing, ads, image picking, wallpaper feeds, icon and shadow editors,
 * byte decoding and serializer registration onto whichever object sits in target, so one class can
 * act as the listener for many screens. The kind value chosen at construction picks the branch in
 * onComplete, onError, onSuccess and applyEffectParam. In the kind-only constructor, kind also
 * decides whether a target is built in place. Methods outside those four ignore kind, and each one
 * that touches target casts it to the single type it needs, so it only works on an instance whose
 * target has that type. The byte-reading methods form a small decoder over an InputStream target:
 * readUInt16 is built on readUInt8, and running out of data is reported as EndOfStreamException.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

import com.android.billingclient.api.g
import com.android.billingclient.api.n_2
import com.android.billingclient.api.p_2
import com.android.customization.model.color.IconBackChangeListener
import com.android.customization.model.iconback.IconBackOption
import com.android.wallpaper.model.WallpaperInfo
import com.android.wallpaper.widget.BottomActionBar
import com.facebook.ads.internal.api.AdComponentViewParentApi
import com.facebook.ads.internal.api.AdNativeComponentView
import com.google.android.gms.internal.play_billing.zzai
import com.welrovan.os14.launcher.Launcher
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.MineTabActivity
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.liveeffectlib.LiveEffectItem
import com.liveeffectlib.edit.EditActivity
import com.liveeffectlib.preview.PreviewActivity
import com.liveeffectlib.rgbLight.BreathLightItem
import com.liveeffectlib.rgbLight.BreathLightSettingActivity
import com.liveeffectlib.wallpaper.WallpaperItem

import bottomaction.BottomAction
import app.ads.AdCallback
import app.billing.BillingManager
import util.ListUtils
import app.common.ParamChangeListener
import app.effect.EffectSelectListener
import mask.IconMaskController
import app.function.ActionCallback
import grid.GridSettingsFragment
import app.handlers.ResultListener
import app.handlers.RippleCompleteListener
import app.icon.IconSectionController
import app.iconback.IconBackFragment
import decode.ByteReader
import decode.EndOfStreamException
import app.observer.StateObserver
import app.observer.StateStore
import app.policy.DefaultPolicy
import app.preview.PreviewListener
import app.listener.TaskRunner
import com.android.billingclient.api.Purchase
import app.query.ProductQuery
import app.reflect.KClassRef
import helper.PackageResourceHelper
import app.schedule.IntervalEntry
import serialization.Serializer
import app.serial.module.FixedSerializerProvider
import app.serial.module.ModuleBuilder
import app.serial.module.ModuleCollector
import app.serial.module.TypeArgumentsSerializerProvider
import settings.SettingsClient
import app.settings.ui.IconSizeListener
import app.settings.ui.ThemeIconFragment
import app.store.WallpaperFeedListener
import app.studio.ui.ColorEditBottomSheet
import app.studio.ui.ShadowEditFragment
import app.studio.ui.ShadowFragment
import manager.ApplyCallback
import app.time.Debouncer
import app.wallpaper.WallpaperGridFragment

import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.LinkedList

class ActionDispatcher : ActivityResultCallback<Any?>, AdCallback, WallpaperFeedListener, IconBackChangeListener,
    AdComponentViewParentApi, IconSizeListener, RippleCompleteListener, ResultListener, EffectSelectListener,
    n_2, ByteReader, ModuleCollector, ParamChangeListener, PreviewListener, ApplyCallback {

    /**
     * Branch selector read by the constructor, onComplete, onError, onSuccess and
     * applyEffectParam; for example, 9 makes onComplete drive a LiveWallpaperActivity and 23 makes
     * applyEffectParam edit a ColorEditBottomSheet.
     */
    val kind: Int

    /**
     * The object every callback acts on. It is built here for kinds 13, 27 and 29, and supplied by
     * the caller otherwise; with the kind-only constructor and any other kind it stays null, and
     * any method that casts it then fails.
     */
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 13, 27 and 29 each create their own target and return early, so a later caller
        // cannot pass one in through this constructor.
        if (kind == 13) {
            target = Debouncer(500L)
            return
        }
        if (kind == 27) {
            // The insertion-ordered set holds each observer once; unregister removes from this
            // same set.
            target = LinkedHashSet<StateObserver>()
            return
        }
        if (kind == 29) {
            // Seeds the list with one entry at index 0 covering 0 up to 10 * 60000 = 600000,
            // valued with a fresh DefaultPolicy.
            val linkedList = LinkedList<IntervalEntry>()
            target = linkedList
            val defaultPolicy = DefaultPolicy()
            val entry = IntervalEntry()
            entry.start = 0L
            entry.end = 10 * 60000L
            entry.value = defaultPolicy
            linkedList.add(0, entry)
        }
    }

    /**
     * Stores the query's product list as target with kind 3, which is the shape firstProductId
     * expects.
     */
    constructor(query: ProductQuery) : this(query.products as zzai<*>, 3)

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    private fun logError(e: Throwable) {
    }

    private fun logWarning(e: Throwable) {
    }

    private fun logDebug(e: Throwable) {
    }

    private fun logInfo(e: Throwable) {
    }


    fun firstProductId(): String {
        // Takes element 0 of the product list, so it needs at least one product to be present.
        return ((target as zzai<*>)[0] as p_2).a()
    }


    /**
     * Passes the billing result and purchase list, which may be null, to the billing manager of the TaskRunner that
     * queried them.
     */
    override fun a(result: g, list: MutableList<*>?) {
        // The unchecked cast only relabels the list; its elements are not checked until the
        // billing manager uses them, and a null list is passed on as null.
        @Suppress("UNCHECKED_CAST")
        BillingManager.onPurchasesResult((target as TaskRunner).payload as BillingManager, result, list as List<Purchase>?)
    }


    // The AdNativeComponentView accessors run the view's own superclass implementation.
    override fun addView(view: View) {
        AdNativeComponentView.`access$901`(target as AdNativeComponentView, view)
    }


    override fun onAction() {
        // The edit screen opens only after a reward; the wallpaper item, which may be null,
        // travels under "extra_wallpaper_item".
        val previewActivity = target as PreviewActivity
        if (previewActivity.adRewarded) {
            val wallpaperItem: WallpaperItem? = previewActivity.wallpaperItem
            val edit = EditActivity.REQUEST_CODE
            val intent = Intent(previewActivity, EditActivity::class.java).apply {
                putExtra("extra_wallpaper_item", wallpaperItem)
            }
            previewActivity.startActivity(intent)
        }
    }


    @Throws(IOException::class)
    override fun readUInt16(): Int {
        // Big-endian: Kotlin evaluates the left operand first, so the first byte read becomes the
        // high byte; for bytes 0x12 then 0x34 the result is 0x1234 = 4660. End of stream on either
        // read surfaces as EndOfStreamException.
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }


    override fun markReady() {
        (target as WallpaperSetActivity).isReady = true
    }


    override fun onWallpapersLoaded(allWallpapers: ArrayList<WallpaperItem>?, hotWallpapers: ArrayList<WallpaperItem>?) {
        val view = target as LiveWallpaperFeedView
        // Skips the update when the view's Activity is finishing; a context that is not an
        // Activity always lets the update through.
        if (view.context !is Activity || !(view.context as Activity).isFinishing) {
            // A null or empty incoming list leaves the current feed and loading view untouched.
            if (ListUtils.hasItems(allWallpapers)) {
                val feedList = view.wallpapers
                feedList.clear()
                // Shuffles a copy, so the caller's list keeps its order.
                val shuffled = allWallpapers!!.toMutableList()
                Collections.shuffle(shuffled)
                // At most 20 random picks; 35 items yield 20 of them in random order, 7 items
                // yield all 7 shuffled.
                val count = Math.min(20, allWallpapers.size)
                feedList.addAll(shuffled.subList(0, count))
                if (feedList.size > 0) {
                    // The loading view is hidden only once the feed has at least one entry.
                    view.binding.loadingView.visibility = 8
                }
                view.adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * When no option is selected, the new scale is dropped and the preview is not refreshed; the
     * two methods below follow the same rule.
     */
    override fun onSizeChanged(maskScale: Float) {
        val fragment = target as IconBackFragment
        val option: IconBackOption? = fragment.selectedOption
        if (option != null) {
            option.maskScale = maskScale
            IconBackFragment.refreshPreview(fragment)
        }
    }

    override fun onPositionChanged(offsetY: Float) {
        val fragment = target as IconBackFragment
        val option: IconBackOption? = fragment.selectedOption
        if (option != null) {
            option.offsetY = offsetY
            IconBackFragment.refreshPreview(fragment)
        }
    }

    /**
     * Writes the incoming value to offsetX of the selected option.
     */
    override fun onAlphaChanged(offsetX: Float) {
        val fragment = target as IconBackFragment
        val option: IconBackOption? = fragment.selectedOption
        if (option != null) {
            option.offsetX = offsetX
            IconBackFragment.refreshPreview(fragment)
        }
    }

    /**
     * Intentionally ignores list changes; only onWallpapersLoaded fills the feed.
     */
    override fun onItemsChanged(allWallpapers: ArrayList<WallpaperItem>?, hotWallpapers: ArrayList<WallpaperItem>?) {
    }


    override fun onActivityResult(result: Any?) {
        // The picker result may be null and is passed on unchanged to the listener.
        val uri = result as Uri?
        val launcher = target as Launcher
        // The holder is looked up per Launcher in the shared cache; if there is no holder or it
        // has no listener, the result is dropped.
        val imagePickerHolder = SharedCache.cache.get(launcher) as ImagePickerHolder?
        if (imagePickerHolder != null) {
            val listener = imagePickerHolder.listener
            if (listener != null) {
                listener.onImagePicked(uri)
            }
        }
    }

    override fun onComplete(view: RippleView) {
        when (kind) {
            // Moves the pager and its indicator to page 1 together, so the two stay in step.
            9 -> {
                val liveWallpaperActivity = target as LiveWallpaperActivity
                liveWallpaperActivity.binding.viewPager.setCurrentItem(1)
                liveWallpaperActivity.binding.indicator.select(1)
            }

            else -> {
                val mineTabActivity = target as MineTabActivity
                // Reselects the page of the current tab; if currentTab is not in tabs, indexOf
                // yields -1 and that value is what selectPage receives.
                mineTabActivity.selectPage(mineTabActivity.tabs.indexOf(mineTabActivity.currentTab))
            }
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            // These kinds ignore errors entirely.
            12, 15, 18, 19 -> {
            }

            else -> {
                // Re-enables every BottomAction button, hides the bar and stores false under
                // "bottom_action_bar_visible" in the view model's saved state. Each action must
                // have a view in actionMap for the cast to succeed.
                val gridSettingsFragment = target as GridSettingsFragment
                val bottomActionBar: BottomActionBar = gridSettingsFragment.bottomActionBar
                val actions = BottomAction.values()
                val count = actions.size
                var index = 0
                while (index < count) {
                    (bottomActionBar.actionMap.get(actions[index]) as View).isEnabled = true
                    ++index
                }
                gridSettingsFragment.bottomActionBar.visibility = View.GONE
                gridSettingsFragment.viewModel.savedState.set("bottom_action_bar_visible", false)
            }
        }
    }

    override fun onSuccess() {
        when (kind) {
            // Kinds 12 and 15 do the same work for different controllers: they read the enabled
            // flag from SettingsClient and post the follow-up to the section view, but only when a
            // listener is attached.
            12 -> {
                val controller = target as IconMaskController
                if (controller.listener != null) {
                    val applied = SettingsClient.getInstance(controller.sectionView.context).isEnabled()
                    controller.sectionView.post(com.google.android.material.internal.f(this, applied, 1))
                }
            }

            15 -> {
                val controller = target as IconSectionController
                if (controller.listener != null) {
                    val applied = SettingsClient.getInstance(controller.sectionView.context).isEnabled()
                    controller.sectionView.post(com.google.android.material.internal.f(this, applied, 2))
                }
            }

            // Closes the host activity; with no activity attached nothing happens, and any
            // exception from finishing is swallowed.
            18 -> try {
                val activity = (target as ThemeIconFragment).activity
                activity?.finish()
            } catch (e: Exception) {
            }

            19 -> {
                ((target as PackageResourceHelper).obj2 as ThemeIconFragment).refresh()
            }

            else -> {
                // Default branch: it shows a toast, finishes the host activity with a custom
                // transition and then launches the home screen as a new, cleared task. The
                // fragment must still be attached, because both activity!! and context!! throw
                // otherwise.
                val fragment: Fragment = target as GridSettingsFragment
                Toast.makeText(fragment.context, 2131951757, Toast.LENGTH_SHORT)
                    .show()
                fragment.activity!!.overridePendingTransition(2130772015, 2130772017)
                fragment.activity!!.finish()
                val context = fragment.context
                val localIntent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                context!!.startActivity(localIntent)
            }
        }
    }


    @Throws(IOException::class)
    override fun readUInt8(): Short {
        // InputStream.read returns 0..255, or -1 at the end; -1 is turned into an exception, so
        // callers only ever get a real byte value.
        val b = (target as InputStream).read()
        if (b == -1) {
            throw EndOfStreamException()
        } else {
            return b.toShort()
        }
    }

    override fun applyEffectParam(key: String, value: Float) {
        // Kind 23 edits a colour model, kind 24 a shadow in ShadowEditFragment, and every other
        // kind a shadow in ShadowFragment; keys not listed for a kind are ignored.
        when (kind) {
            23 -> {
                when (key) {
                    "radius" -> {
                        val model = (target as ColorEditBottomSheet).colorInfo
                        model.radius = value
                    }

                    "position_1" -> {
                        val colorEditBottomSheet = target as ColorEditBottomSheet
                        // If startPoints is not exactly two long, it is replaced with two zeros,
                        // so setting position_1 on an empty array leaves the second point at 0.
                        if (colorEditBottomSheet.colorInfo.startPoints.size != 2) {
                            colorEditBottomSheet.colorInfo.startPoints = FloatArray(2)
                        }
                        // Maps slider value v to (v - 50) / 100: 50 gives 0, 100 gives 0.5, 0
                        // gives -0.5; position_2 and move_x/move_y use the same mapping.
                        colorEditBottomSheet.colorInfo.startPoints[0] = (value - 50.0f) / 100.0f
                    }

                    "position_2" -> {
                        val colorEditBottomSheet = target as ColorEditBottomSheet
                        if (colorEditBottomSheet.colorInfo.startPoints.size != 2) {
                            colorEditBottomSheet.colorInfo.startPoints = FloatArray(2)
                        }
                        colorEditBottomSheet.colorInfo.startPoints[1] = (value - 50.0f) / 100.0f
                    }

                    "angle" -> {
                        val colorEditBottomSheet = target as ColorEditBottomSheet
                        // Shifts the angle by -180: 180 gives 0, 0 gives -180, 360 gives 180; the
                        // shadow edit branch uses the same shift.
                        colorEditBottomSheet.colorInfo.angle = value - 180.0f
                    }

                    "move_x" -> {
                        val model = (target as ColorEditBottomSheet).colorInfo
                        model.offsetX = (value - 50) / 100.0f
                    }

                    "move_y" -> {
                        val model = (target as ColorEditBottomSheet).colorInfo
                        model.offsetY = (value - 50) / 100.0f
                    }
                }

                val colorEditBottomSheet = target as ColorEditBottomSheet
                val tag = colorEditBottomSheet.tag
                colorEditBottomSheet.colorInfo.toString()
            }

            24 -> {
                when (key) {
                    "radius" -> {
                        val fragment = target as ShadowEditFragment
                        fragment.shadow.radius = value
                    }

                    "angle" -> {
                        val fragment = target as ShadowEditFragment
                        fragment.shadow.angle = value - 180.0f
                    }

                    "opacity" -> {
                        val fragment = target as ShadowEditFragment
                        fragment.shadow.opacity = value
                    }
                }
            }

            else -> {
                when (key) {
                    "horizon_dist" -> {
                        val fragment = target as ShadowFragment
                        // Inverted mapping: value 16 gives 0, 0 gives 0.16 and 32 gives -0.16, so
                        // raising the slider moves the offset the opposite way; vertical_dist
                        // behaves the same.
                        fragment.shadow.offsetX = (16.0f - value) / 100.0f
                    }

                    "vertical_dist" -> {
                        val fragment = target as ShadowFragment
                        fragment.shadow.offsetY = (16.0f - value) / 100.0f
                    }

                    "opacity" -> {
                        val fragment = target as ShadowFragment
                        fragment.shadow.opacity = value
                    }

                    "radius" -> {
                        val fragment = target as ShadowFragment
                        // Radius is clamped to at least 1, so 0.3 becomes 1.0, while 5 is kept as
                        // 5.
                        fragment.shadow.radius = value.coerceAtLeast(1.0f)
                    }
                }
            }
        }

    }

    override fun onEffectSelected(item: LiveEffectItem) {
        val breathLightSettingActivity = target as BreathLightSettingActivity
        // The item, its name and the preview view are always updated; colours, speed and width are
        // copied only from a BreathLightItem, so other item types keep the previous values.
        breathLightSettingActivity.effectItem = item
        breathLightSettingActivity.effectName = item.getEffectName()
        breathLightSettingActivity.effectView.setEffectItem(breathLightSettingActivity.effectItem)
        if (breathLightSettingActivity.effectItem is BreathLightItem) {
            val breathLightItem = breathLightSettingActivity.effectItem as BreathLightItem
            breathLightSettingActivity.colors = breathLightItem.colors
            breathLightSettingActivity.speed = breathLightItem.duration
            breathLightSettingActivity.lightWidth = breathLightItem.width
            // Colours go to the renderer only if it already exists; updateColors runs in either
            // case.
            if (breathLightSettingActivity.effectView.getRenderer() != null) {
                breathLightSettingActivity.effectView.getRenderer().setColors(breathLightSettingActivity.colors)
            }
            breathLightSettingActivity.updateColors(breathLightSettingActivity.colors)
        }

    }


    @Throws(IOException::class)
    override fun read(b: ByteArray, length: Int): Int {
        var bytes = 0
        var bytesRead: Int

        while (true) {
            if (bytes < length) {
                val read = (target as InputStream).read(b, bytes, length - bytes)
                if (read != -1) {
                    bytes += read
                    continue
                }

                bytesRead = read
            } else {
                bytesRead = 0
            }

            // The exception is raised only when the stream ended before a single byte was read; a
            // short read is returned as a count.
            if (bytes == 0 && bytesRead == -1) {
                throw EndOfStreamException()
            }

            return bytes
        }
    }


    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        return if (count <= 0L) 0L else {
            var n = count
            while (n > 0L) {
                val skipped = (target as InputStream).skip(n)
                // InputStream.skip may return 0 before the end, so one byte is read to tell "no
                // progress" from "end of data". For example, with count 100 and 30 bytes left:
                // skip takes 30, the next attempt reads -1, and 30 is returned.
                if (skipped <= 0L) {
                    if ((target as InputStream).read() == -1) {
                        break
                    }
                    --n
                } else {
                    n -= skipped
                }
            }
            count - n
        }
    }

    /**
     * Locks on this dispatcher rather than on the set; removing an observer that is absent does
     * nothing.
     */
    @Synchronized
    fun unregister(observer: StateObserver) {
        (target as LinkedHashSet<StateObserver>).remove(observer)
    }

    fun acquireLock() {
        // Enters and leaves the StateStore monitor with an empty body, so the call returns only
        // after any thread holding that lock has released it.
        synchronized(target as StateStore) {}
    }

    /**
     * onAction does nothing until this flag is set.
     */
    override fun onAdReward() {
        (target as PreviewActivity).adRewarded = true
    }

    /**
     * Cancelling the ad changes nothing, so adRewarded stays as it was.
     */
    override fun onCancelled() {
    }

    override fun addView(
        view: View,
        params: ViewGroup.LayoutParams
    ) {
        AdNativeComponentView.`access$1101`(target as AdNativeComponentView, view, params)
    }

    override fun addView(view: View, index: Int) {
        AdNativeComponentView.`access$1001`(target as AdNativeComponentView, view, index)
    }

    override fun addView(view: View, width: Int, height: Int) {
        AdNativeComponentView.`access$1201`(target as AdNativeComponentView, view, width, height)
    }

    override fun addView(
        view: View,
        index: Int,
        params: ViewGroup.LayoutParams
    ) {
        AdNativeComponentView.`access$801`(target as AdNativeComponentView, view, index, params)
    }

    override fun bringChildToFront(view: View) {
        AdNativeComponentView.`access$501`(target as AdNativeComponentView, view)
    }


    override fun onAttachedToWindow() {
        AdNativeComponentView.`access$301`(target as AdNativeComponentView)
    }

    override fun onDetachedFromWindow() {
        AdNativeComponentView.`access$401`(target as AdNativeComponentView)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AdNativeComponentView.`access$101`(target as AdNativeComponentView, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onVisibilityChanged(view: View, visibility: Int) {
        AdNativeComponentView.`access$701`(target as AdNativeComponentView, view, visibility)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        AdNativeComponentView.`access$601`(target as AdNativeComponentView, hasWindowFocus)
    }

    /**
     * Wraps the provider so it can build serializers from type arguments, then registers it as the
     * contextual serializer for kClass, passing true for the builder's flag.
     */
    override fun registerSerializer(
        kClass: KClassRef<*>,
        provider: androidx.savedstate.serialization.a_2
    ) {
        val serializerProvider = TypeArgumentsSerializerProvider(provider)
        (target as ModuleBuilder).registerContextual(kClass, serializerProvider, true)
    }

    /**
     * Same contextual registration as above, but with one fixed serializer for every use of
     * kClass.
     */
    override fun putSerializer(kClass: KClassRef<*>, serializer: Serializer) {
        val serializerProvider = FixedSerializerProvider(serializer)
        (target as ModuleBuilder).registerContextual(kClass, serializerProvider, true)
    }

    /**
     * Registers serializer for actualClass as a polymorphic subclass of baseClass.
     */
    override fun replaceEntry(
        baseClass: KClassRef<*>,
        actualClass: KClassRef<*>,
        serializer: Serializer
    ) {
        (target as ModuleBuilder).registerPolymorphic(baseClass, actualClass, serializer, true)
    }

    /**
     * Registers the callback as the default deserializer for baseClass.
     */
    override fun fetchCached(
        baseClass: KClassRef<*>,
        callback: ActionCallback
    ) {
        (target as ModuleBuilder).registerDefaultDeserializer(baseClass, callback, true)
    }

    /**
     * Registers the callback as the default serializer for baseClass.
     */
    override fun fetchWithKey(
        baseClass: KClassRef<*>,
        callback: ActionCallback
    ) {
        (target as ModuleBuilder).registerDefaultSerializer(baseClass, callback, true)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        AdNativeComponentView.`access$001`(target as AdNativeComponentView, params)
    }

    override fun setMeasuredDimension(measuredWidth: Int, measuredHeight: Int) {
        AdNativeComponentView.`access$201`(target as AdNativeComponentView, measuredWidth, measuredHeight)
    }

    /**
     * Appends to the fragment's list rather than replacing it, so repeated calls add up. The views
     * and adapter are refreshed first; an empty batch then finishes the host activity.
     */
    fun showWallpapers(mWallpapers: ArrayList<WallpaperInfo>) {
        val view = target as WallpaperGridFragment
        view.isLoaded = true
        view.progressBar?.hide()
        view.wallpapers.addAll(mWallpapers)
        view.updateViews()
        view.adapter?.notifyDataSetChanged()
        if (mWallpapers.isEmpty()) {
            view.activity?.finish()
        }
    }
}
