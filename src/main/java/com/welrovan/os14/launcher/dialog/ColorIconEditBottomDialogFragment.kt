/*
 * Shows a three-page bottom sheet (colour, shape, decoration) over the launcher, previews the
 * chosen icon theme on the hotseat and current workspace page, and commits it when the sheet
 * closes. onCreateDialog builds the two candidate IconCaches and collects the visible items and
 * their views. The pages change selectedCache, colorIconCheckButtonId, selectColor or colorCache's
 * iconPackConfig, then call updateTheme. updateTheme re-renders every collected item on
 * Dispatchers.Default, then rebinds the views from selectedCache on the UI thread. onDismiss
 * writes the selection into settings and preferences, resets the model's IconCache to it,
 * re-renders the items and refreshes every workspace page and all-apps.
 */
package com.welrovan.os14.launcher.dialog

import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.android.customization.model.decorator.IconDecOption
import com.bumptech.glide.f
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.welrovan.os14.launcher.AppInfo
import com.welrovan.os14.launcher.BubbleTextView
import com.welrovan.os14.launcher.CellLayout
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.FolderInfo
import com.welrovan.os14.launcher.IconCache
import com.welrovan.os14.launcher.ItemInfo
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.LauncherModel
import com.welrovan.os14.launcher.LauncherUtils
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.ShortcutInfo
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.compat.UserHandleCompat
import com.welrovan.os14.launcher.databinding.ColorIconEditTabLayoutBinding
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.widget.OSBasicWidget
import app.prefs.SharedPrefsManager
import java.util.Objects
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CancellationException
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.graphics.Color
import app.ui.colorswatch.OnColorSelectedListener
import com.android.colorpicker.ColorPickHueView
import com.android.colorpicker.ColorPickSatView
import android.widget.TextView
import com.android.customization.model.decorator.IconMarkBean
import com.lib.request.NodeBean
import holder.HolderCallback
import com.welrovan.os14.launcher.widget.WidgetClickListener

/**
 * launcher supplies the hotseat, workspace, drag layer, model and preferences that the sheet reads
 * and changes. The MainScope delegation makes launch default to the main thread, but both
 * coroutines here pass Dispatchers.Default explicitly.
 */
class ColorIconEditBottomDialogFragment(val launcher: Launcher) :
    BottomSheetDialogFragment(R.layout.color_icon_edit_tab_layout), CoroutineScope by MainScope() {

    /**
     * Assigned in onCreateView from the view that the constructor's layout inflates.
     */
    lateinit var binding: ColorIconEditTabLayoutBinding
    /**
     * Created in onCreateDialog with its icon stroke cleared. The shape page and the decoration
     * calls edit its iconPackConfig. onDismiss recognises it by package name to decide whether
     * colour schemes, stroke, decorators and shapes are persisted.
     */
    lateinit var colorCache: IconCache
    /**
     * Stays null until a page picks a look. With null, onDismiss commits nothing and updateTheme's
     * job renders nothing. applySelectedCacheToItems and the folder branch of
     * applyCacheToWorkspace dereference it with !!.
     */
    var selectedCache: IconCache? = null
    /**
     * Built in onCreateDialog from one of two theme packages, chosen by Utilities.IS_S20_LAUNCHER.
     * The shape page falls back to it when no check button has been chosen.
     */
    @JvmField
    var defaultCache: IconCache? = null
    /**
     * Holds the checked radio id, or R.id.checkShape once a shape is tapped first; 0 means nothing
     * has been chosen yet.
     */
    var colorIconCheckButtonId: Int = 0
    @JvmField
    var showColorPick = false
    /**
     * Overwritten by each hue or saturation pick before applyThemeUpdate runs.
     */
    var selectColor: Int = -50384
    /**
     * Optional; when null, a colour pick only changes the preview.
     */
    var colorCallback: ColorPickerHubCallback? = null
    /**
     * Lets applySelectedCacheToItems find the view for each collected item; filled alongside items
     * in onCreateDialog.
     */
    val itemViewMap = HashMap<ItemInfo, View>()
    /**
     * The most recent preview render. Each new preview, and the commit in onDismiss, cancels and
     * joins it before rendering, so a stale preview cannot write icons after a newer render
     * starts.
     */
    private var previewJob: Job? = null
    /**
     * Exceptions thrown by either background job end up here and are logged, instead of going to
     * the thread's default handler.
     */
    private val iconErrorHandler = CoroutineExceptionHandler { _, e -> Log.e("ColorIconEditFragment", "applyIcon: ", e) }

    /**
     * Every hotseat child followed by every child of the current workspace page, in that order.
     * The preview render and the commit render both walk this same list.
     */
    val items = ArrayList<ItemInfo>()
    private val itemFolder = ArrayList<FolderIcon>()
    private val itemViews = ArrayList<BubbleTextView>()
    private val itemWidgets = ArrayList<View>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Style 0 is DialogFragment.STYLE_NORMAL; the transparent theme supplies the look.
        setStyle(0, R.style.TransparentDialogStyle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a running preview at its next ensureActive check. Its completion then
        // carries a CancellationException, so onThemeUpdated is skipped and no view is rebound
        // after destroy.
        previewJob?.cancel()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val onCreateDialog = super.onCreateDialog(bundle)
        // A transparent background with zero dim leaves the launcher fully visible behind the
        // sheet, so the preview can be seen.
        onCreateDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        onCreateDialog.window?.setDimAmount(0.0f)
        defaultCache = if (Utilities.IS_S20_LAUNCHER) {
            IconCache(launcher, "com.one.s20.launcher.s8.unity")
        } else {
            IconCache(launcher, "com.welrovan.os14.launcher.ios")
        }
        colorCache = IconCache(launcher, "com.welrovan.os14.launcher.wallpaper_adapter")
        colorCache.clearIconStroke()

        val hotseat = launcher.hotseat
        if (hotseat != null) {
            val hotseatChildCount = hotseat.layout.shortcutsAndWidgets.childCount
            // Each child's tag must be an ItemInfo, or the cast below throws.
            for (hotseatIndex in 0 until hotseatChildCount) {
                val bubbleTextView = hotseat.layout.shortcutsAndWidgets.getChildAt(hotseatIndex)
                Objects.toString(bubbleTextView)
                if (bubbleTextView is BubbleTextView) {
                    itemViews.add(bubbleTextView)
                } else if (bubbleTextView is FolderIcon) {
                    itemFolder.add(bubbleTextView)
                }
                // Added for every child, including views that are neither a BubbleTextView nor a
                // FolderIcon.
                items.add(bubbleTextView.tag as ItemInfo)
                itemViewMap[bubbleTextView.tag as ItemInfo] = bubbleTextView
            }
        }

        val workspace = launcher.mWorkspace
        if (workspace != null) {
            // Only the visible page is collected, so previews touch only what is on screen. The
            // other pages are refreshed by applyCacheToWorkspace after the commit. The current
            // page must exist, because of the !! below.
            val cellLayout = workspace.getChildAt(workspace.currentPage) as CellLayout?
            val childCount = cellLayout!!.shortcutsAndWidgets.childCount
            for (i in 0 until childCount) {
                val bubbleTextView = cellLayout.shortcutsAndWidgets.getChildAt(i)
                if (bubbleTextView is BubbleTextView) {
                    itemViews.add(bubbleTextView)
                } else if (bubbleTextView is FolderIcon) {
                    itemFolder.add(bubbleTextView)
                } else if (bubbleTextView is OSBasicWidget) {
                    itemWidgets.add(bubbleTextView)
                }
                items.add(bubbleTextView.tag as ItemInfo)
                itemViewMap[bubbleTextView.tag as ItemInfo] = bubbleTextView
            }
        }
        return onCreateDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val view = super.onCreateView(inflater, container, bundle)
        // super.onCreateView inflates the layout passed to the constructor, which the !! relies
        // on.
        binding = ColorIconEditTabLayoutBinding.bind(view!!)
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.color_pick_dialog_height).toInt()
        )
        binding.viewPager.adapter = TabPagerAdapter()
        // With swiping disabled, only the tabs change pages.
        binding.viewPager.isUserInputEnabled = false
        val binding2 = binding
        // The empty configure lambda gives the tabs no text or icon from here.
        TabLayoutMediator(binding2.tabLayout, binding.viewPager) { _, _ -> }.attach()
        return view
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        val dragLayer = launcher.dragLayer
        val parent = dragLayer?.parent
        if (dragLayer != null) {
            dragLayer.background = null
            (parent as View).background = null
            // Animates the launcher's drag layer back to no offset and scale 1 over 200 ms, after
            // its backgrounds are cleared.
            dragLayer.animate().translationY(0f).scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
        }
        // Closing without any pick leaves the theme and the model's icon cache unchanged.
        if (selectedCache != null) {
            SettingData.setThemePackageName(launcher, selectedCache!!.mThemePkgName)
            // The file name is cleared so that only the package identifies the chosen theme.
            SettingData.setThemeFileName(launcher, "")
            // Becomes the useLiveTheme flag for the commit render. It is true only when the colour
            // theme was chosen with a first colour scheme present, so only that case takes
            // applyIcon's dominant-colour and mapped-resource path.
            var themeUpdated = false
            if (selectedCache!!.mThemePkgName == "com.welrovan.os14.launcher.wallpaper_adapter" && selectedCache!!.colorSchemes[0] != null) {
                Utilities.ATLEAST_U
                val recoveryCustomCfg = IconCache.recoveryCustomCfg(selectedCache!!.colorSchemes)
                // commit() writes synchronously, so the value is stored before the cache reset
                // below.
                launcher.getSharedPreferences("com.welrovan.os14.launcher.prefs", 0).edit().putString("theme_customization_overlay_packages", recoveryCustomCfg).commit()
                // An empty array is stored when there is no config or no decorators, replacing any
                // earlier value with "[]".
                var jSONArray = JSONArray()
                if (selectedCache!!.getIconPackConfig() != null) {
                    val decorators = selectedCache!!.getIconPackConfig().decorators
                    if (decorators != null && decorators.isNotEmpty() && selectedCache!!.getIconPackConfig() != null && selectedCache!!.getIconPackConfig().decorators != null) {
                        // A JSONException (a NaN scale or offset) stops the loop and drops the
                        // entries already added, so no partial decorator array is stored.
                        try {
                            for (decOption: IconDecOption in selectedCache!!.getIconPackConfig().decorators) {
                                val jSONObject = JSONObject()
                                jSONObject.put("dec_name", decOption.decTitle)
                                jSONObject.put("dec_scale", decOption.decScale)
                                jSONObject.put("dec_offsetX", decOption.offsetX)
                                jSONObject.put("dec_offsetY", decOption.offsetY)
                                jSONObject.put("icon_dec_index", decOption.index)
                                // The mark bean is written as the value produced by its own
                                // toJson.
                                jSONObject.put("icon_dec_res", decOption.iconMarkBean.toJson())
                                jSONArray.put(jSONObject)
                            }
                        } catch (unused: JSONException) {
                            jSONArray = JSONArray()
                        }
                    }
                }
                // With no config or no stroke, Gson writes the string "null" for
                // theme_icon_stroke.
                launcher.getSharedPreferences("com.welrovan.os14.launcher.prefs", 0).edit().putString("theme_icon_stroke", Gson().toJson(selectedCache!!.getIconPackConfig()?.stroke)).putString("theme_icon_decorator", jSONArray.toString()).commit()
                // Each shape is converted by f.H and followed by ";". For two shapes converted to
                // x and y, the stored value is "x;y;". With no config or no shapes, null is stored
                // instead.
                SharedPrefsManager.getInstance(context).putString(SharedPrefsManager.getPreferencesName(context), "theme_icon_shape", if (selectedCache!!.getIconPackConfig() != null && selectedCache!!.getIconPackConfig().iconShapes != null) selectedCache!!.getIconPackConfig().iconShapes.fold("") { acc, s -> "$acc${f.H(s)};" } else null)
                themeUpdated = true
            }
            // The package is switched before the cache is cleared and flushed, so the old theme's
            // entries are dropped and the render below draws from the new theme.
            launcher.model!!.mIconCache.setThemePackage(selectedCache!!.mThemePkgName)
            launcher.model!!.mIconCache.setTempIconCache(false)
            launcher.model!!.mIconCache.updateIconConfig()
            launcher.model!!.mIconCache.clear()
            launcher.model!!.mIconCache.flush()
            launcher.model!!.mIconCache.mHadChangeTheme = true
            launcher.model!!.mIconCache.colorSchemes.clear()
            launcher.model!!.mIconCache.updateColorAdapter()
            // Captured before launching, so the commit waits for any running preview to finish
            // cancelling before it writes the committed icons.
            val preview = previewJob
            // invokeOnCompletion runs whether the render finishes, fails or is cancelled, so the
            // workspace refresh always follows.
            launch(Dispatchers.Default + iconErrorHandler) {
                preview?.cancelAndJoin()
                for (item in items) {
                    // Renders with the model's own cache, not selectedCache, and with themeUpdated
                    // instead of the identity check that the preview uses.
                    applyIcon(item, launcher.model!!.mIconCache, themeUpdated)
                }
            }.invokeOnCompletion { runDeferredUpdate() }
        }
    }

    /**
     * Starts a background preview of every collected item and records it as previewJob. It first
     * cancels and waits for the previous preview, so after quick successive picks only the latest
     * one renders to the end. selectedCache is read only after that wait, so a pick made mid-run
     * affects the next call. The live-theme path is taken only when the selection is colorCache
     * itself, compared by identity.
     */
    internal fun updateTheme() {
        val previous = previewJob
        val job = launch(Dispatchers.Default + iconErrorHandler) {
            previous?.cancelAndJoin()
            val cache = selectedCache ?: return@launch
            for (item in items) {
                // Lets a newer updateTheme call or onDestroy stop the render between items.
                ensureActive()
                applyIcon(item, cache, cache === colorCache)
            }
        }
        previewJob = job
        // A cancelled preview is superseded and rebinds nothing. Normal completion and failure
        // both go to onThemeUpdated, which logs the failure and then rebinds.
        job.invokeOnCompletion { if (it !is CancellationException) onThemeUpdated(it) }
    }

    /**
     * Renders an item's icon from iconCache and stores it on the item without touching any view.
     * Apps, and shortcuts without an icon resource name, get the cache's icon for their intent
     * under the current user. Folders recurse into their contents, and other item kinds are
     * skipped. A shortcut with a resource loads that drawable from its package; useLiveTheme adds
     * colour detection, resource mapping and iconHandle.
     */
    internal fun applyIcon(itemInfo: ItemInfo?, iconCache: IconCache, useLiveTheme: Boolean) {
        if (itemInfo == null) return
        when (itemInfo) {
            is ShortcutInfo -> {
                val iconResource = itemInfo.iconResource
                if (iconResource == null || TextUtils.isEmpty(iconResource.resourceName)) {
                    itemInfo.mIcon = iconCache.getIcon(itemInfo.intent, UserHandleCompat.myUserHandle())
                } else {
                    val entry = IconCache.CacheEntry()
                    // If the package is not installed, getResourcesForApplication throws. That
                    // ends the render loop, and the job's exception handler or completion handler
                    // logs it.
                    val resources = launcher.getPackageManager().getResourcesForApplication(itemInfo.iconResource.packageName)
                    // getIdentifier returns 0 when no drawable has that name.
                    var identifier = resources.getIdentifier(itemInfo.iconResource.resourceName, "drawable", itemInfo.iconResource.packageName)
                    // The resource name that keys the ComponentName passed to iconHandle; it may
                    // be replaced by the mapped name below.
                    var resources2 = itemInfo.iconResource.resourceName
                    if (useLiveTheme) {
                        val iconCacheEntry2 = iconCache.getFullResIcon(identifier, itemInfo.iconResource.packageName)
                        if (iconCacheEntry2 is BitmapDrawable) {
                            // The dominant colour comes from the original drawable, before any
                            // mapped resource is swapped in.
                            entry.color = LauncherUtils.findDominantColorByHue(iconCacheEntry2.bitmap)
                        }
                        // For example, "com.welrovan.os14.launcher:drawable/clock" becomes the
                        // lookup key "clock".
                        val shortResName = itemInfo.iconResource.resourceName.replace("com.welrovan.os14.launcher:drawable/", "")
                        val mappedResName = LauncherModel.wallAdapterResourceName[shortResName]
                        if (mappedResName != null && mappedResName.isNotEmpty()) {
                            val tempResId = resources.getIdentifier(mappedResName, "drawable", itemInfo.iconResource.packageName)
                            // The mapped name always becomes the ComponentName key, but the
                            // drawable and realMono change only when the package actually has that
                            // resource.
                            if (tempResId > 0) {
                                entry.realMono = true
                                identifier = tempResId
                            }
                            resources2 = mappedResName
                        }
                    }
                    val iconCacheEntry22 = iconCache.getFullResIcon(identifier, itemInfo.iconResource.packageName)
                    // A drawable that is not a BitmapDrawable is rasterised with
                    // Utilities.createIconBitmap.
                    entry.icon = if (iconCacheEntry22 is BitmapDrawable) iconCacheEntry22.bitmap else Utilities.createIconBitmap(iconCacheEntry22, launcher)
                    if (useLiveTheme) {
                        // entry.icon is read after this call, so whatever iconHandle leaves there
                        // becomes the item's icon.
                        iconCache.iconHandle(ComponentName("com.welrovan.os14.launcher", resources2), entry)
                    } else {
                        // Off the live path, the bitmap is always re-created from the drawable,
                        // replacing the one set above even for a BitmapDrawable.
                        entry.icon = Utilities.createIconBitmap(iconCacheEntry22, launcher)
                    }
                    itemInfo.mIcon = entry.icon
                }
            }
            is AppInfo -> itemInfo.iconBitmap = iconCache.getIcon(itemInfo.intent, UserHandleCompat.myUserHandle())
            is FolderInfo -> itemInfo.contents.forEach { child ->
                applyIcon(child, iconCache, useLiveTheme)
            }
        }
    }

    /**
     * Called from the preview job's completion on a background thread, so the rebind is posted to
     * the UI thread.
     */
    internal fun onThemeUpdated(e: Throwable?) {
        if (e != null) {
            Log.e("ColorIconEditFragment", "updateTheme: ", e)
        }
        launcher.runOnUiThread { applySelectedCacheToItems() }
    }

    /**
     * Called from the commit job's completion off the UI thread; posts the full refresh to the UI
     * thread.
     */
    fun runDeferredUpdate() {
        launcher.runOnUiThread { applyCacheToWorkspace() }
    }

    /**
     * Rebinds every page's container, not only the collected page. Top-level shortcuts use the
     * model's committed cache, while folder contents use selectedCache. Children other than
     * shortcuts and folders are skipped. Each BubbleTextView's tag must be a ShortcutInfo.
     * All-apps is refreshed last.
     */
    fun applyCacheToWorkspace() {
        launcher.mWorkspace.getAllShortcutAndWidgetContainers().forEach { shortcutAndWidgetContainer ->
            for (childAt in shortcutAndWidgetContainer.children) {
                if (childAt is BubbleTextView) {
                    childAt.applyFromShortcutInfo(childAt.tag as ShortcutInfo, launcher.model!!.mIconCache)
                } else if (childAt is FolderIcon) {
                    childAt.getFolder()?.getItemsInReadingOrder()?.let { list ->
                        for (folderChild in list) {
                            val child = folderChild as BubbleTextView?
                            child!!.applyFromShortcutInfo(child.tag as ShortcutInfo, selectedCache!!)
                        }
                    }
                    // The folder preview is redrawn after its children are rebound, and
                    // onItemsChanged follows it.
                    childAt.mInfo?.let { childAt.setPreviewBackground(it, false) }
                    childAt.onItemsChanged()
                }
            }
        }
        launcher.refreshAllAppsView()
    }

    /**
     * Rebinds only the collected items, finding each view through itemViewMap. Items whose view is
     * a widget or anything other than a shortcut or folder are skipped. An item shown by a
     * BubbleTextView must be a ShortcutInfo; folder children are rebound through their own tags.
     */
    fun applySelectedCacheToItems() {
        for (item in this.items) {
            val bubbleTextView = this.itemViewMap[item]
            if (bubbleTextView is BubbleTextView) {
                bubbleTextView.applyFromShortcutInfo(item as ShortcutInfo, this.selectedCache!!)
            } else if (bubbleTextView is FolderIcon) {
                bubbleTextView.getFolder()?.getItemsInReadingOrder()?.let { list ->
                    for (folderChild in list) {
                        val child = folderChild as BubbleTextView?
                        child!!.applyFromShortcutInfo(child.tag as ShortcutInfo, this.selectedCache!!)
                    }
                }
                bubbleTextView.mInfo?.let { bubbleTextView.setPreviewBackground(it, false) }
                bubbleTextView.onItemsChanged()
            }
        }
    }


    /**
     * Grid adapter for icon shape options; each bind draws one option and marks it as selected
     * when its position matches selectedPosition.
     */
    class ShapeAdapter(
        val shapes: List<IconShapeOption>,
        val onShapeClick: (IconShapeOption) -> Unit
    ) : RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder>() {
        /**
         * Starts at -1, so the first binds highlight nothing.
         */
        var selectedPosition = -1

        override fun getItemCount(): Int = shapes.size

        override fun onBindViewHolder(holder: ShapeViewHolder, position: Int) {
            holder.bind(shapes[position], position == selectedPosition)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShapeViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_icon_shape, parent, false)
            return ShapeViewHolder(view)
        }

        /** One shape in the grid: its picture and name; the selected one is checked. */
        inner class ShapeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            fun bind(option: IconShapeOption, selected: Boolean) {
                itemView.requireViewById<ImageView>(R.id.shape_icon).setImageResource(option.iconRes)
                itemView.requireViewById<TextView>(R.id.shape_title).text = option.title
                itemView.isSelected = selected
                // A fresh listener is set on every bind, so a recycled row reports its current
                // holder and adapter.
                itemView.setOnClickListener(WidgetClickListener(3, this, this@ShapeAdapter))
            }
        }
    }

    /**
     * Page 1 of the pager: a four-column grid of twelve shapes. A tap replaces colorCache's shapes
     * with the tapped one and starts a preview.
     */
    inner class ShapeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.requireViewById<RecyclerView>(R.id.shapeRecyclerView).apply {
                layoutManager = GridLayoutManager(itemView.context, 4)
            }.adapter = ShapeAdapter(arrayListOf<IconShapeOption>().apply {
                add(IconShapeOption(getString(R.string.shape_squircle), R.drawable.bxq_jumback_iconpack, "squircle"))
                add(IconShapeOption(getString(R.string.shape_square_small_corner), R.drawable.bxj_jumback_iconpack, "square_small_corner"))
                add(IconShapeOption(getString(R.string.shape_round_square), R.drawable.bxz_jumback_iconpack, "round_square"))
                add(IconShapeOption(getString(R.string.shape_circle), R.drawable.bx_jumback_iconpack, "circle"))
                add(IconShapeOption(getString(R.string.shape_teardrop), R.drawable.by_jumback_iconpack, "teardrop"))
                add(IconShapeOption(getString(R.string.shape_hexagon), R.drawable.bxc_jumback_iconpack, "hexagon"))
                add(IconShapeOption(getString(R.string.shape_stamp), R.drawable.bxn_jumback_iconpack, "stamp"))
                add(IconShapeOption(getString(R.string.shape_octagon), R.drawable.bxi_jumback_iconpack, "octagon"))
                add(IconShapeOption(getString(R.string.shape_heart), R.drawable.bxd_jumback_iconpack, "heart"))
                add(IconShapeOption(getString(R.string.shape3), R.drawable.bsl_jumback_iconpack, "shape3"))
                add(IconShapeOption(getString(R.string.shape7), R.drawable.bso_jumback_iconpack, "shape7"))
                add(IconShapeOption(getString(R.string.shape15), R.drawable.bsg_jumback_iconpack, "shape15"))
            }, { shapeOption ->
                val iconPackConfig = colorCache.iconPackConfig
                // Without a pack config the tap is ignored.
                if (iconPackConfig != null) {
                    // The list holds one converted shape, so an earlier shape choice is replaced,
                    // not added to.
                    iconPackConfig.iconShapes = arrayOf(f.G(shapeOption.shapeType)).toList()
                    // 0 means no check button is chosen yet; a choice already made is kept. Nothing chosen yet, the
                    // shape previews and commits on the look of id 0 (applyThemeUpdate's first case), the default one.
                    if (colorIconCheckButtonId == 0) {
                        colorIconCheckButtonId = R.id.checkShape
                        selectedCache = defaultCache
                    }
                    updateTheme()
                }
            })
        }
    }

    /**
     * The colour page; its choices are applied by applyThemeUpdate: a checked look becomes colorIconCheckButtonId, a
     * colour picked on the hue or saturation strip becomes selectColor, and the icons are previewed in it at once.
     */
    inner class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val satView = view.requireViewById<ColorPickSatView>(R.id.color_sat_view)
            val hueView = view.requireViewById<ColorPickHueView>(R.id.color_hue_view)
            // applyThemeUpdate runs before updateTheme, so the preview started next reads the
            // state it leaves behind.
            view.requireViewById<RadioGroup>(R.id.color_style_group).setOnCheckedChangeListener { _, checkedId ->
                colorIconCheckButtonId = checkedId
                applyThemeUpdate()
                updateTheme()
            }
            hueView.colorListener = OnColorSelectedListener { color ->
                Color.colorToHSV(color, satView.hsv)
                satView.invalidate()
                onColorPicked(color)
            }
            // A saturation pick does not move the hue strip.
            satView.colorListener = OnColorSelectedListener { color -> onColorPicked(color) }
        }

        private fun onColorPicked(color: Int) {
            selectColor = color
            // The callback receives the colour before the preview starts.
            colorCallback?.onColorSelected(color)
            applyThemeUpdate()
            updateTheme()
        }
    }

    /**
     * The decoration page: the progress bar shows until the decorations are in (color.TaskRunnable
     * sets the list, ThemeDispatchRunnable 17 hides the bar).
     */
    inner class DecorationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = view.requireViewById(R.id.progress_bar)
        /**
         * Laid out as a four-column grid, like the shape page.
         */
        val recyclerView: RecyclerView = view.requireViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = GridLayoutManager(view.context, 4)
        }
        /**
         * The holder does not set it itself; it stays null until assigned.
         */
        var decorationAdapter: DecorationAdapter? = null
    }

    /** A tapped decoration becomes the colour theme's decoration, like a tapped shape its shape. */
    internal fun applyDecoration(option: IconDecOption) {
        val iconPackConfig = colorCache.iconPackConfig
        if (iconPackConfig != null) {
            // The list is replaced with one option, so only one decoration is applied at a time.
            iconPackConfig.decorators = arrayListOf(option)
            updateTheme()
        }
    }

    /**
     * List of icon decorations; a tapped one (ActionClickListener 1) becomes the selected row and is passed to
     * onDecorationClick.
     */
    class DecorationAdapter(
        val flattenedItems: List<IconDecOption>,
        val onDecorationClick: (IconDecOption) -> Unit
    ) : RecyclerView.Adapter<DecorationAdapter.DecorationViewHolder>() {
        /** The server's "dec" nodes (color.TaskRunnable); a tap goes to the fragment. */
        constructor(fragment: ColorIconEditBottomDialogFragment, nodes: List<NodeBean>, callback: HolderCallback) :
            this(nodes.map { IconDecOption(it.name, it.resources as IconMarkBean) }, { fragment.applyDecoration(it) })

        /** -1 matches no position, so no decoration is highlighted until one is tapped. */
        var selectedPosition = -1

        override fun getItemCount(): Int = flattenedItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder =
            DecorationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_icon_shape, parent, false))

        override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
            // Only the title is set; the shared row layout's shape_icon image stays as inflated.
            holder.itemView.requireViewById<TextView>(R.id.shape_title).text = flattenedItems[position].decTitle
            holder.itemView.isSelected = position == selectedPosition
            holder.itemView.setOnClickListener(app.handlers.ActionClickListener(1, holder, this))
        }

        /** One decoration row. */
        inner class DecorationViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    inner class TabPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Three pages in tab order: 0 colour, 1 shape, 2 decoration.
         */
        override fun getItemCount(): Int = 3

        // Each page uses its position as its view type.
        override fun getItemViewType(position: Int): Int = position

        // Pages set up their content when they are created.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }

        /**
         * Each page builds its content in its holder's constructor, so a newly created holder
         * starts with no highlighted shape or decoration.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> ColorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.page_icon_color, parent, false))
                1 -> ShapeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.page_icon_shape, parent, false))
                2 -> DecorationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.page_icon_decoration, parent, false))
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /** Receives the colour picked in the colour page. */
    interface ColorPickerHubCallback {
        /**
         * Called with each hue or saturation pick, before the preview starts.
         */
        fun onColorSelected(color: Int)
    }

    companion object {
        /** Completion of updateTheme's coroutine (ThemeActionHandler 6). */
        @JvmStatic
        fun onThemeUpdateDone(fragment: ColorIconEditBottomDialogFragment, e: Throwable?) = fragment.onThemeUpdated(e)

        /** The deferred refresh after onDismiss (SwitchTask 26). */
        @JvmStatic
        fun applyDeferredUpdate(fragment: ColorIconEditBottomDialogFragment) = fragment.applyCacheToWorkspace()

        /** Takes the decorations off the colour theme's icons again (ThemeDispatchRunnable 16). */
        @JvmStatic
        fun resetDecoration(fragment: ColorIconEditBottomDialogFragment) {
            // The list is emptied in place. With no config or no list nothing is cleared, but the
            // preview still runs.
            fragment.colorCache.iconPackConfig?.decorators?.clear()
            fragment.updateTheme()
        }
    }

    // Runs in the background coroutine started from onDismiss.
    private fun applyAdaptedIcon(adaptedIcon: Boolean) {
        // Workspace items and the all-apps list both receive the same adaptedIcon.
        for (info in LauncherModel.sBgDataModel.workspaceItems) {
            applyIcon(info, launcher.model.mIconCache, adaptedIcon)
        }
        // For AppInfo entries, applyIcon takes the cache's icon by intent and ignores adaptedIcon.
        for (info in launcher.model.mBgAllAppsList.data) {
            applyIcon(info, launcher.model.mIconCache, adaptedIcon)
        }
    }
}
