/*
 * Routes many unrelated callback interfaces through one object, whose integer kind and untyped
 * delegate decide what each callback does. Every method casts delegate to the type it needs, so a
 * callback only works on an instance built around a delegate of that type. Constructors either
 * take the delegate directly, build a scratch value from the kind, or copy one out of a billing or
 * Glide parameter object. onOptionsLoaded and onError also branch on kind: 4 drives a color
 * section controller, 10 an icon pack controller, and other values a grid fragment. Several
 * callbacks post follow-up work (TaskRunnable, ThemeDispatchRunnable, PreviewUpdateTask,
 * BitmapDeliveryTask, GridOptionListener) that is handed this same object.
 */
package app.ads

import adjust.AdjustListener
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import apps.AppItem
import app.thumbnail.BitmapCallback
import asset.BitmapDelivery
import asset.BitmapDeliveryTask
import asset.ContentUriAsset
import billing.SkuQuery
import bitmaps.DecodeRequest
import cache.CachedValue
import cache.StrongCache
import cache.WeakCache
import manager.ApplyCallback
import manager.ClockFaceCallback
import coil.memory.MemoryCache
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.grid.GridOption
import com.example.search.SearchActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.welrovan.os14.slidingmenu.lib.CustomViewAbove
import com.welrovan.os14.widget.flip.PageSelectedListener
import com.welrovan.select.activities.SelectAppsActivity
import com.welrovan.theme.store.LiveWallpaper
import com.welrovan.theme.store.LiveWallpaperActivity
import com.liveeffectlib.PictureEffectSettingActivity
import grid.GridFragment
import grid.GridOptionListener
import handlers.ValueSelectedListener
import util.ListUtils
import iconpack.IconPackOption
import iconpack.IconPackSectionController
import iconpack.LeadingOption
import app.settings.ui.ListHolder
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import android.graphics.drawable.BitmapDrawable
import load.ResultEncoder
import app.studio.ui.LogoFragment
import optionlist.OptionItemAdapter
import paging.LoadMoreListener
import wallpaper.picker.Action
import wallpaper.picker.Item
import prefs.PreviewPrefs
import preview.PreviewBinder
import preview.PreviewUpdateTask
import registry.EncoderEntry
import listener.Listener
import store.OwnerPredicate
import store.StoreConfig
import store.ValuePredicate
import store.WallpaperLoadListener
import app.calendar.FileUtils
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.Objects

// One object serves many callbacks: [kind] selects the behaviour and [delegate] holds the object it works on.
class TopSitesTask : OnUserEarnedRewardListener, ApplyCallback, PageSelectedListener, ClockFaceCallback,
    Listener, BitmapCallback, ValueSelectedListener, com.android.billingclient.api.s_2, Option.CacheKeyUpdater<Any>,
    LoadMoreListener, Action, ResourceTranscoder<Bitmap, BitmapDrawable>, WallpaperLoadListener, AdjustListener, StrongCache {

    /**
     * Only onOptionsLoaded, onError and the kind-only constructor read this; every other callback
     * relies on the delegate's type alone.
     */
    @JvmField
    val kind: Int
    /**
     * Not typed, so a delegate of the wrong type fails with ClassCastException at the first call
     * that casts it, not at construction.
     */
    @JvmField
    val delegate: Any

    constructor(delegate: Any, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Builds its own delegate from kind: 28 gives a two-element int array holding 360 and 640, 23
     * an empty list (the shape getEncoder scans), and any other kind a four-byte ByteBuffer that
     * update reuses for every digest.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when(kind) {
            28 -> intArrayOf(360, 640)
            23 -> ArrayList<Any>()
            else -> ByteBuffer.allocate(4)
        }
    }

    /**
     * Fixes kind at 3 and keeps the a field of the given object as the delegate.
     */
    constructor(replayer: com.android.billingclient.api.q_2) {
        this.kind = 3
        this.delegate = replayer.a
    }

    /**
     * Fixes kind at 5; the map is copied into a new HashMap and wrapped read-only, so later
     * changes to the source map don't show here and callers can't modify it.
     */
    constructor(params: com.bumptech.glide.j_2) {
        this.kind = 5
        this.delegate = Collections.unmodifiableMap(HashMap(params.a))
    }

    private fun ignoreError(error: Throwable) {
    }

    /**
     * Linear scan in list order; the first entry whose resourceClass is type or a supertype of it
     * wins, so an entry for Object placed before one for Bitmap would answer Bitmap lookups.
     * Returns null when the list is empty or nothing matches. Synchronized on this instance.
     */
    @Synchronized
    fun getEncoder(type: Class<*>): ResultEncoder? {
        val entries = delegate as ArrayList<EncoderEntry>
        val size = entries.size
        for (index in 0 until size) {
            val entry = entries[index]
            if (entry.resourceClass.isAssignableFrom(type)) {
                return entry.encoder
            }
        }
        return null
    }

    /**
     * A null or empty string skips the write to TopSites.txt, but the follow-up TaskRunnable (kind
     * 13) is still posted to the UI thread in every case.
     */
    override fun back(str: String?) {
        val searchActivity = delegate as SearchActivity
        if (str != null && !str.equals("")) {
            FileUtils.saveToFile(searchActivity, str, "TopSites.txt")
        }
        searchActivity.runOnUiThread(TaskRunnable(this, 13))
    }

    /**
     * Entries are handed to the weak cache in set, so this lookup never reports a hit.
     */
    override fun get(key: MemoryCache.Key): CachedValue? { return null }


    /**
     * The value computed from the bitmap by d_2.p is passed to the weak cache together with the
     * key, bitmap and extras.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = com.bumptech.glide.d_2.p(bitmap)
        (delegate as WeakCache).set(key, bitmap, extras, size)
    }

    override fun onResume() {

    }

    override fun onStart() {

    }

    override fun onIndexChanged(i: Int) {
    }

    /**
     * A null value leaves the digest untouched, not even the key bytes are added. Otherwise the
     * key bytes go in first, then the int's four bytes in the buffer's default big-endian order,
     * e.g. 1 adds 00 00 00 01.
     */
    override fun update(bytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        val intValue = value as Int?
        if (intValue != null) {
            messageDigest.update(bytes)
            // The single four-byte buffer is shared by all calls on this instance, so writes and
            // reads of it are serialized on the buffer itself.
            synchronized(delegate as ByteBuffer) {
                (delegate as Buffer).position(0)
                // The position must be reset to 0 before putInt, otherwise the second call would
                // find no room in the four-byte buffer and putInt would overflow.
                messageDigest.update((delegate as ByteBuffer).putInt(intValue).array())
            }
        }
    }

    /**
     * Wraps the bitmap resource lazily using the delegate Resources; options are not consulted.
     */
    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<BitmapDrawable>? {
     return LazyBitmapDrawableResource.obtain(delegate as Resources, resource)
    }

    /**
     * parseInt throws on non-numeric input before the activity is touched. The effect is refreshed
     * before the views, so the views can read the new value; always reports the selection as
     * handled.
     */
    override fun onOptionSelected(value: String): Boolean {
        val parseInt = Integer.parseInt(value)
        val activity = delegate as PictureEffectSettingActivity
        activity.effectValue = parseInt
        activity.refreshEffect()
        activity.refreshViews()
        return true
    }

    /**
     * A null bitmap logs the asset's content URI and delivers null to the request's callback
     * directly. A decoded bitmap is handed to the decode executor, together with the request's
     * crop rectangle, for delivery off the calling thread.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val request = delegate as DecodeRequest
        if (bitmap == null) {
            Log.e(
                "ContentUriAsset",
                "There was an error decoding the asset's full bitmap with content URI: ${(request.asset as ContentUriAsset).uri}"
            )
            BitmapDelivery.deliverBitmap(request.callback as BitmapCallback, null)
        } else {
            val executor = ContentUriAsset.decodeExecutor
            val callback = request.callback as BitmapCallback
            executor.execute(BitmapDeliveryTask(this, callback, bitmap, request.cropRect as Rect, 0))
        }
    }

    /**
     * Removes the loading row only while loadingShown is set, taking it to be the adapter's last
     * position (itemCount 11 notifies removal at 10). Clearing the flag makes a repeated call a
     * no-op; a null controller does nothing.
     */
    override fun clearPendingRemoval() {
        val controller = (delegate as ListHolder).getController()
        if (controller != null) {
            if (controller.loadingShown) {
                val adapter = controller.adapter
                adapter.notifyItemRemoved(adapter.itemCount - 1)
                controller.loadingShown = false
            }
        }
    }

    /**
     * Nothing happens without a callback on the binder. The enabled flag is read from preferences
     * now and posted with PreviewUpdateTask, so the update runs later on the root view's thread
     * with that captured value.
     */
    override fun onSuccess() {
      val binder = delegate as PreviewBinder
         binder.callback?.let {
            val enabled = (ListUtils.getPrefsFactory().create(binder.rootView.context) as PreviewPrefs).isEnabled()
            binder.rootView.post(PreviewUpdateTask(this, enabled))
        }

    }

    /**
     * Both activity lists are replaced, but the static search list is only appended to, so each
     * call adds the wallpapers again. The list is refreshed in the current list mode before the
     * adapter gets the new data.
     */
    override fun setWallpapers(wallpapers: java.util.ArrayList<LiveWallpaper>, wpAdItems: ArrayList<LiveWallpaper>) {
        var delegate = delegate
        delegate as LiveWallpaperActivity
        delegate.wallpapers.clear()
        delegate.adItems.clear()
        delegate.wallpapers.addAll(wallpapers)
        com.liveeffectlib.search.SearchActivity.allItems.addAll(delegate.wallpapers)
        delegate.adItems.addAll(wpAdItems)
        LiveWallpaperActivity.refreshList(delegate, delegate.wallpapers, LiveWallpaperActivity.getListMode(delegate))
        delegate.adapter.setData(delegate.wallpapers, delegate.adItems)
    }

    /**
     * Same steps as setWallpapers, except that it returns early when SDCARD_EXIST is set and the
     * activity is already destroyed; with SDCARD_EXIST unset a destroyed activity is still
     * updated.
     */
    override fun updateWallpapers(images: java.util.ArrayList<LiveWallpaper>, wpAdItems: ArrayList<LiveWallpaper>) {
       val activity = delegate as LiveWallpaperActivity
        if (StoreConfig.SDCARD_EXIST && activity.isDestroyed) {
            return
        }
        activity.wallpapers.clear()
        activity.adItems.clear()
        activity.wallpapers.addAll(images)
        com.liveeffectlib.search.SearchActivity.allItems.addAll(activity.wallpapers)
        activity.adItems.addAll(wpAdItems)
        LiveWallpaperActivity.refreshList(activity, activity.wallpapers, LiveWallpaperActivity.getListMode(activity))
        activity.adapter.setData(activity.wallpapers, activity.adItems)
    }

    override fun onOptionsLoaded(list: List<Any?>) {
        when (kind) {
            // Kind 4: sorts the loaded options into primary, preset and custom lists, optionally
            // groups custom options into tabs by tag, then works out which options start selected.
            4 -> {
                Objects.toString(list)
                val primaryOptions = ArrayList<ColorOption>()
                val presetOptions = ArrayList<ColorOption>()
                val customOptions = ArrayList<ColorOption>()
                val controller = delegate as ColorSectionController
                // The default option leads the primary list unless this boolean resource is set or
                // custom tabs are on, in which case it leads the custom list.
                if (!controller.context.resources.getBoolean(2131034145) && !controller.customTabs) {
                    primaryOptions.add(controller.defaultOption)
                } else {
                    customOptions.add(controller.defaultOption)
                }
                val optionsByTag = HashMap<String?, ArrayList<ColorOption>>()
                val tags = ArrayList<String?>()
                // Each option lands in the first list whose type it matches; options of none of
                // the three types are dropped.
                for (option in list as List<ColorOption>) {
                    if (option is com.android.customization.model.color.WallpaperColorOption) {
                        primaryOptions.add(option)
                        continue
                    }
                    if (option is com.android.customization.model.color.AdListener2) {
                        presetOptions.add(option)
                        continue
                    }
                    if (option is ColorCustomOption) {
                        customOptions.add(option)
                        if (controller.customTabs) {
                            // The tags list keeps the order in which tags first appear, which the
                            // HashMap alone would lose; a null tag is a valid key.
                            val tag = option.tag
                            if (tags.contains(tag)) {
                                optionsByTag[tag]!!.add(option)
                                continue
                            }
                            val group = ArrayList<ColorOption>()
                            optionsByTag[tag] = group
                            group.add(option)
                            tags.add(tag)
                        }
                    }
                }
                // Tab titles follow first-seen tag order with positions 0..n-1, and the default
                // option is inserted at the front of the first tag's group; e.g. tags [A, B] give
                // titles A, B, positions 0, 1 and group A = [default, ...].
                if (controller.customTabs) {
                    for (i in 0 until tags.size) {
                        controller.tabTitles.add(tags[i])
                        controller.tabPositions.add(i)
                    }
                    val optionGroups = controller.optionGroups
                    optionGroups.putAll(optionsByTag)
                    if (tags.isNotEmpty()) {
                        (optionGroups[tags[0]] as ArrayList<ColorOption>).add(0, controller.defaultOption)
                    }
                }
                controller.primaryOptions = primaryOptions
                controller.presetOptions = presetOptions
                controller.customOptions = customOptions
                customOptions.size
                controller.selectedOptions.clear()
                val selectedOptions = controller.selectedOptions
                val primary = controller.primaryOptions as List<ColorOption>
                val presets = controller.presetOptions as List<ColorOption>
                val customs = controller.customOptions as List<ColorOption>
                val activeOptions = ArrayList<ColorOption>()
                val context = controller.context
                // Upper bound on how many options are preselected on first use, as returned by f.z
                // for this context.
                val maxCount = com.bumptech.glide.f.z(context)
                val sharedPreferences = context.getSharedPreferences("wallpaper", 0)
                // The flag defaults to true and is cleared with a synchronous commit, so only the
                // very first load takes the preselection branch.
                val firstTime = sharedPreferences.getBoolean("first_set_color_section", true)
                if (firstTime) {
                    sharedPreferences.edit().putBoolean("first_set_color_section", false).commit()
                }
                // On first use, preselect the leading options after the default one
                if (firstTime && !context.resources.getBoolean(2131034145) && !context.resources.getBoolean(2131034117)) {
                    // Primary options come before presets and the first entry is dropped; e.g.
                    // with a cap of 2 and [P1, P2, P3] left after removal, P1 and P2 are
                    // preselected.
                    val candidates = ArrayList<ColorOption>(primary)
                    candidates.addAll(presets)
                    candidates.removeAt(0)
                    var i = 0
                    while (i < maxCount && i < candidates.size) {
                        activeOptions.add(candidates[i])
                        i++
                    }
                }
                // Every option active under the current options manager is appended after any
                // preselected ones, so an option can appear twice.
                val current = controller.optionsManager
                for (option in primary) {
                    if (option.isActive(current)) {
                        activeOptions.add(option)
                    }
                }
                for (option in presets) {
                    if (option.isActive(current)) {
                        activeOptions.add(option)
                    }
                }
                for (option in customs) {
                    if (option.isActive(current)) {
                        activeOptions.add(option)
                    }
                }
                // With nothing active, one fallback is chosen by the same rule that placed the
                // default option: the first primary (or else first preset) option, or else the
                // first custom option.
                if (ListUtils.isEmpty(activeOptions)) {
                    activeOptions.add(
                        if (!context.resources.getBoolean(2131034145) && !controller.customTabs)
                            (if (primary.isEmpty()) presets[0] else primary[0])
                        else customs[0]
                    )
                }
                selectedOptions.addAll(activeOptions)
                // The UI update is posted to the section view so it runs after all selection state
                // above is in place.
                controller.sectionView.post(ThemeDispatchRunnable(this, 7))
            }
            10 -> {
                // Kind 10: groups icon pack options into tabs by title and picks the selected
                // option.
                list.size
                val controller = delegate as IconPackSectionController
                val tabTitles = controller.tabTitles
                tabTitles.clear()
                val optionsByTitle = controller.optionsByTitle
                optionsByTitle.clear()
                var pending: IconPackOption? = null
                // A LeadingOption is held and added just before the next ordinary option, in that
                // option's title group. Of two leading options in a row only the later survives,
                // and one at the end of the list is dropped.
                for (i in 0 until list.size) {
                    val option = list[i] as IconPackOption
                    if (option is LeadingOption) {
                        pending = option
                    } else {
                        val title = option.title
                        var group = optionsByTitle[title] as ArrayList<IconPackOption>?
                        if (group == null) {
                            group = ArrayList()
                            tabTitles.add(title)
                            optionsByTitle[title] = group
                        }
                        if (pending != null) {
                            group.add(pending)
                            pending = null
                        }
                        group.add(option)
                    }
                }
                optionsByTitle.size
                // The first active option in the original list order becomes selected, and a
                // LeadingOption can also qualify; if none is active the previous selection stays.
                for (option in list as List<IconPackOption>) {
                    if (option.isActive(controller.manager)) {
                        controller.selectedOption = option
                        break
                    }
                }
                controller.adapter.notifyDataSetChanged()
                // Tabs are only built while the tab layout is empty, so a reload keeps the tabs
                // that already exist.
                if (controller.tabLayout.tabCount == 0) {
                    var i = 0
                    while (true) {
                        val titles = controller.tabTitles
                        if (i >= titles.size) {
                            break
                        }
                        val tabLayout = controller.tabLayout
                        tabLayout.addTab(tabLayout.newTab().setText(titles[i] as CharSequence), i)
                        i++
                    }
                }
                controller.viewPager.setCurrentItem(0, false)
            }
            else -> {
                // Any other kind: shows the grid options in a fresh adapter and restores the
                // selection.
                val fragment = delegate as GridFragment
                fragment.loadingIndicator.hide()
                OptionItemAdapter(fragment.optionsHost, list, false, 3)
                    .also { fragment.optionsAdapter = it }
                    .attachTo(fragment.optionsContainer)
                val option = fragment.selectionState.getSelectedOption()
                // Prefer the option matching the current selection; failing that, one accepted by
                // OwnerPredicate for this fragment; failing that, the first option in the list.
                val match = list.stream().filter(ValuePredicate(option, 2)).findAny().orElse(null) as GridOption?
                val selectionState = fragment.selectionState
                val selected = if (match == null)
                    list.stream().filter(OwnerPredicate(fragment, 1)).findAny()
                        .orElse(list[0] as GridOption) as GridOption
                else match
                // The choice is stored in saved state first, because the adapter and the preview
                // below both read it back through getSelectedOption.
                selectionState.savedState.set("selected_option", selected)
                fragment.optionsAdapter.setSelectedOption(fragment.selectionState.getSelectedOption())
                GridFragment.updatePreview(fragment, fragment.selectionState.getSelectedOption())
                val savedState = fragment.selectionState.savedState
                // A missing saved flag counts as false, so the bottom action bar stays hidden
                // unless it was saved as visible.
                if (if (savedState.contains("bottom_action_bar_visible"))
                        (savedState.get<Boolean>("bottom_action_bar_visible") as Boolean) else false) {
                    fragment.bottomActionBar.visibility = View.VISIBLE
                } else {
                    fragment.bottomActionBar.visibility = View.GONE
                }
                val adapter = fragment.optionsAdapter
                // The listener is given this object, so its callbacks reach the same fragment
                // delegate.
                val listener = GridOptionListener(this)
                adapter.listeners.add(listener)
            }
        }
    }

    /**
     * Positions 0 and 2 enable the behind view's children, 1 disables them, and any other position
     * leaves them unchanged; without a behind view nothing happens.
     */
    override fun onPageSelected(position: Int) {
        val viewBehind = (delegate as CustomViewAbove).viewBehind
        if (viewBehind != null) {
            if (position != 0) {
                if (position == 1) {
                    viewBehind.childrenEnabled = false
                    return
                }
                if (position != 2) {
                    return
                }
            }
            viewBehind.childrenEnabled = true
        }
    }

    /**
     * The caller's listener always gets the response first. The manager's cache for "inapp" or
     * "subs" is replaced, under a lock on that list, only when the list is non-empty; other SKU
     * types and empty or null lists leave both caches as they were.
     */
    override fun onSkuDetailsResponse(result: com.android.billingclient.api.g, list: ArrayList<Any?>?) {
        val query = delegate as SkuQuery

        query.listener.onSkuDetailsResponse(result, list)
        if (ListUtils.isNotEmpty(list)) {
            if(TextUtils.equals(query.skuType,"inapp")){
                synchronized(query.manager.inAppSkuDetails) {
                    query.manager.inAppSkuDetails.clear()
                    query.manager.inAppSkuDetails.addAll(list!!)
                }
            }else  if(TextUtils.equals(query.skuType,"subs")){
                synchronized(query.manager.subsSkuDetails) {
                    query.manager.subsSkuDetails.clear()
                    query.manager.subsSkuDetails.addAll(list!!)
                }
            }

        }
    }


    /**
     * Kinds 4 and 10 only log, and kind 10 logs even a null throwable; kind 8 ignores the error.
     * Other kinds also hide the loading indicator and swap the content view for the error view.
     */
    override fun onError(throwable: Throwable?) {
        when(kind){
            4->{
                if (throwable != null) {
                    Log.e("ColorSectionController", "Error loading theme bundles", throwable)
                }
            }
            8->{

            }
            10->{
                Log.e("IconPackSectionCtrl", "Error loading options", throwable)
            }
            else->{
                if (throwable != null) {
                    Log.e("GridFragment", "Error loading grid options", throwable)
                }
                val fragment = delegate as GridFragment
                fragment.loadingIndicator.hide()
                fragment.contentView.visibility = View.GONE
                fragment.errorView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The reward item is not read; the slot's reward listener, when set, is simply told a reward
     * was earned.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val listener = (delegate as AdSlot).rewardListener
        if(listener!=null){
            listener.onAdReward()
        }

    }

    override fun selectItem(item: Item) {
        (delegate as ListHolder).select(item,true)
    }



    /**
     * Maps slider progress onto the logo: scale is progress/100 with a floor of 0.1 (5 gives 0.1,
     * 150 gives 1.5); angle is progress minus 180 (90 gives -90); distances are (progress-50)/100
     * (0 gives -0.5, 50 gives 0, 100 gives 0.5). Threshold names and unknown names change nothing.
     */
    override fun applyAdjustment(adjustName: String, progress: Float) {
        val logoFragment = delegate as LogoFragment
        when(adjustName){
            "scale"->{
                logoFragment.logo.size=(progress / 100).coerceAtLeast(0.1f)
            }
            "angle"->{
                logoFragment.logo.rotation=progress - 180f
            }
            "threshold_min"->{

            }
            "threshold_max"->{

            }
            "horizon_dist"->{
                logoFragment.logo.offset.dx=(progress - 50) / 100f
            }
            "vertical_dist"->{
                logoFragment.logo.offset.dy=(progress - 50) / 100f
            }
        }
        logoFragment.logo.toString()
    }

    /**
     * Returns early while the static app list is null, and leaves the title alone when the base
     * title text is empty. Otherwise the title becomes the text plus the selected count over the
     * total, e.g. "Apps (3/10)".
     */
    fun updateSelectedCount() {
        if(SelectAppsActivity.appItems==null){
            return
        }
        val selectAppsActivity = delegate as SelectAppsActivity
        if (!TextUtils.isEmpty(selectAppsActivity.titleText)) {
            var count = 0
            for (index in 0 until SelectAppsActivity.appItems.size) {
                if ((SelectAppsActivity.appItems[index] as AppItem).selected) {
                    count++
                }
            }
            selectAppsActivity.titleView.text = selectAppsActivity.titleText + " (" + count + "/" + SelectAppsActivity.appItems.size + ")"
        }
    }

}
