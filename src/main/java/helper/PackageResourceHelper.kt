/*
 * Holds two untyped slots, obj and obj2, whose contents depend on an integer type chosen at
 * construction, and then serves many unrelated roles from them. These roles are: filling a
 * ThemeBuilder from an overlay package or from system resources; converting colors to CIE Lab;
 * building and checking image memory-cache keys; keeping one Glide RequestManager per Lifecycle; a
 * registry of named lists; billing product parameters; accessibility toggling; and decode, ad and
 * option callbacks. Each method casts obj and obj2 to the types it expects. A method therefore
 * works only on a helper whose constructor, or setProductDetails, stored those types, and
 * otherwise fails with a ClassCastException.
 */
package helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorSpace
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import coil.memory.MemoryCache

import app.adapter.ActionDispatcher
import app.settings.ui.BaseThemeFragment
import app.settings.ui.OptionChangeListener
import app.settings.ui.SettingsFragment
import app.settings.ui.ThemeIconFragment
import app.settings.ui.WallpaperPreviewFragment
import app.thumbnail.ImageLoader

import com.android.billingclient.api.f0_2
import com.android.customization.model.mask.IconMaskOption
import com.android.wallpaper.model.NetworkWallpaperInfo
import com.android.wallpaper.model.WallpaperInfo
import com.google.android.gms.internal.play_billing.zzaa
import com.liveeffectlib.picmotion.PicMotionActivity

import app.ads.AdCallback

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import com.bumptech.glide.util.Util


import com.google.android.material.color.utilities.HctSolver
import launcher.IconProvider
import tonal.ThemeScheme

import org.json.JSONException
import org.json.JSONObject

import colors.ColorLookup
import icons.PreviewIcons
import imageutil.RequestChecks
import intercept.InterceptorChain
import keys.Keyer
import loader.ImageLoaderImpl
import loader.LoadEventListener
import manager.LifecycleRemovalListener
import manager.LifecycleWrapper
import memory.CachedImage
import memory.MemoryCaches
import registry.DecoderEntry
import request.LoadOptions
import request.LoadRequest
import request.LoadResult
import size.ImageSize
import app.size.PixelDimension
import size.ScaleMode
import source.ImageSource
import theme.PreviewApp
import theme.ThemeBuilder
import wallpaper.WallpaperApplyTask

/**
 * One class serves several roles, each reading obj and obj2 in its own way; the constructor used
 * and the type value decide which methods can be called.
 */
class PackageResourceHelper : Downsampler.DecodeCallbacks, OptionChangeListener, AdCallback {
    /**
     * Chooses the constructor branch, and chooses which fragment class the accessibility methods
     * cast obj2 to: 8 means WallpaperPreviewFragment, any other value means SettingsFragment.
     */
    val type:Int
    /**
     * First slot; depending on the role it holds a Context, a Lab connector, a name list, product
     * details, a View, a BooleanArray or an ImageLoaderImpl.
     */
    var obj:Any?=null
    /**
     * Second slot; depending on the role it holds a fragment, a package array, a ProviderInfo, a
     * map, an offer token, a stream or a factory.
     */
    var obj2:Any? = null
    /**
     * Type 13 creates the ordered name list and name-to-list map used by getOrCreateListFor and
     * findAssignableTypes; any other type prepares Lab conversion.
     */
    constructor(mType:Int) {
        type = mType
        when (type) {

            13-> {
                obj = ArrayList<String>()
                obj2 = HashMap<String, MutableList<Any>>()
            }
            else->{
                // Both connectors are set only when com.bumptech.glide.g.h0() returns true,
                // otherwise both slots stay null; convertColorToLab repeats the same check before
                // using obj.
                var primitiveToLAB: ColorSpace.Connector? = null
                if (com.bumptech.glide.g.h0()) {
                    val rgb = ColorSpace.get(ColorSpace.Named.SRGB)
                    obj = ColorSpace.connect(rgb, ColorSpace.get(ColorSpace.Named.CIE_LAB))
                    primitiveToLAB = ColorSpace.connect(ColorSpace.get(ColorSpace.Named.CIE_LAB), rgb)
                }
                obj2 = primitiveToLAB
            }

        }
    }

    /**
     * Leaves both slots null and ignores b, so obj and obj2 must be filled later, for example by
     * setProductDetails.
     */
    constructor(mType:Int,b: Boolean) {
        type = mType
    }
    /**
     * Stores the slots exactly as given; callers must pass what the later methods cast to, such as
     * a BooleanArray and an Activity for onAction.
     */
    constructor(mType:Int,obj:Any?,obj2:Any?){
        type = mType
        this.obj = obj
        this.obj2 = obj2
    }
    /**
     * Keeps the context in obj for every type; type 6 also stores a package-name array, type 10 a
     * content provider, and other types an IconProvider.
     */
    constructor(context:Context,mType:Int) {
        type = mType
        when (type) {
            6->{
                obj = context
                // Array resource with the package names whose apps are listed
                obj2 = context.resources.getStringArray(2130903050)
            }
            10->{
                obj = context
                val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                context.packageManager
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY or PackageManager.GET_META_DATA)
                val authority = androidx.constraintlayout.core.a_2.m(context, StringBuilder(), ".grid_control")
                // An empty authority skips the lookup and leaves the provider null.
                val providerInfo = if (TextUtils.isEmpty(authority)) null else
                    context.packageManager.resolveContentProvider(authority, 0)
                obj2 = providerInfo
                // A provider whose read permission this app lacks is dropped, so obj2 is null and
                // buildProviderUri, which needs a ProviderInfo in obj2, cannot be used.
                if (providerInfo != null && !TextUtils.isEmpty(providerInfo.readPermission) &&
                    context.checkSelfPermission(providerInfo.readPermission) != PackageManager.PERMISSION_GRANTED
                ) {
                    obj2 = null
                }

            }
            else -> {
                // Any type other than 6 or 10 gets an IconProvider in obj2.
                obj2 = IconProvider(context)
                obj = context
            }
        }
    }
    /** The fragment of a type-7 helper, told when its wallpaper is set. */
    val fragment: Any?
        get() = obj2

    /**
     * Puts the fragment in obj2 and the companion value in obj; onOptionSelected expects a
     * ThemeIconFragment and an f0_2 here, and the accessibility methods expect a View in obj.
     */
    constructor(baseThemeFragment: BaseThemeFragment,obj:Any?,mType:Int){
        type = mType
        obj2 = baseThemeFragment
        this.obj = obj
    }
    /**
     * Always type 12; getOrCreateRequestManager uses the Lifecycle-keyed map and the factory.
     */
    constructor(adUtils: RequestManagerRetriever.RequestManagerFactory) {
        type = 12
        obj = HashMap<Lifecycle, com.bumptech.glide.RequestManager>()
        obj2 = adUtils
    }

    /**
     * If the stream in obj2 recorded an exception while decoding, the decoded bitmap goes back to
     * the pool first, so it is not lost when the exception is rethrown.
     */
    override fun onDecodeComplete(pool: BitmapPool, p0: Bitmap?) {
        val exception = (obj2 as ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (p0 != null){
                pool.put(p0)
            }
            throw exception
        }
    }

    /**
     * Opens PicMotionActivity only after onAdReward has set the first flag; without the reward the
     * action does nothing.
     */
    override fun onAction() {
        if ((obj as BooleanArray).get(0)) {
            val activity:Activity = obj2 as Activity
            activity.startActivity(Intent(activity, PicMotionActivity::class.java))
        }
    }

    /**
     * Marks the fragment as restoring, then requests the network wallpaper's thumbnail size and
     * hands a WallpaperApplyTask carrying option index i and a dispatcher with code 19. The
     * fragment must be attached, because its activity is force-unwrapped, and the current
     * wallpaper must be a NetworkWallpaperInfo.
     */
    override fun onOptionSelected(i: Int) {
        val themeIconFragment:ThemeIconFragment = obj2 as ThemeIconFragment
        themeIconFragment.isRestoring = true
        val activity:FragmentActivity? = themeIconFragment.activity
        val wallpaperInfo:WallpaperInfo = themeIconFragment.themeViewModel.currentWallpaper
        val localOverrideCallback = ActionDispatcher(this, 19)
        val registry = obj as f0_2
        val applyToWorkspaceCallback:ImageLoader = (wallpaperInfo as NetworkWallpaperInfo).getThumbnailLoader(activity!!.applicationContext)
        applyToWorkspaceCallback.requestSize(activity, WallpaperApplyTask(registry, activity,
            wallpaperInfo as NetworkWallpaperInfo, applyToWorkspaceCallback, i, localOverrideCallback))
    }

    override fun onToggled(p0: Boolean) {

    }

    /**
     * The stream stops growing its buffer once the bounds are read.
     */
    override fun onObtainBounds() {
        (obj as RecyclableBufferedInputStream).fixMarkLimit()
    }

    /**
     * True when obj2 is non-null; obj2 must be null or a Boolean for the cast to succeed.
     */
    fun hasFlag():Boolean{
        return obj2 as Boolean? != null
    }
    @Throws(PackageManager.NameNotFoundException::class)
    fun loadPreviewIcons(builder: ThemeBuilder, str: String?) {
        if (!TextUtils.isEmpty(str)) {
            val names = PreviewIcons.NAMES
            builder.addPackage(null, str)
            // Exactly the first eight entries of PreviewIcons.NAMES are used, so that array needs
            // at least eight names.
            for (i in 0..7) {
                val name = names[i]
                val resourcesForApplication = (obj as Context).packageManager.getResourcesForApplication(str!!)
                val drawable = resourcesForApplication.getDrawable(
                    resourcesForApplication.getIdentifier(name, "drawable", str), null)
                builder.icons.add(drawable)
            }
        } else {
            loadDrawablesFromPackage(builder, "android", *PreviewIcons.NAMES)
        }
    }
    @Throws(PackageManager.NameNotFoundException::class)
    fun loadAccentColor(builder: ThemeBuilder, str: String?) {
        if (!TextUtils.isEmpty(str)) {
            builder.addPackage(null, str)
            val context:Context = obj as Context
            val resourcesForApplication = context.packageManager.getResourcesForApplication(
                str!!)
            builder.accentColor = ColorLookup.getColor(resourcesForApplication, resourcesForApplication
                .getIdentifier("accent_device_default_light", "color", str))
            val resourcesForApplication2 = context.packageManager
                .getResourcesForApplication(str)
            ColorLookup.getColor(resourcesForApplication2, resourcesForApplication2
                .getIdentifier("accent_device_default_dark", "color", str))
        } else {
            loadSystemAccentColor(builder)
        }
    }
    @Throws(PackageManager.NameNotFoundException::class)
    fun loadFonts(builder: ThemeBuilder, str: String?) {
        if (!TextUtils.isEmpty(str)) {
            builder.addPackage(null, str)
            val context:Context = obj as Context
            val resourcesForApplication = context.packageManager.getResourcesForApplication(
                str!!)
            builder.bodyFont = Typeface.create(resourcesForApplication.getString(
                resourcesForApplication.getIdentifier("config_bodyFontFamily", "string", str)),
                Typeface.NORMAL)
            val resourcesForApplication2 = context.packageManager.getResourcesForApplication(
                str)
            builder.headlineFont = Typeface.create(resourcesForApplication2.getString(
                resourcesForApplication2.getIdentifier("config_headlineFontFamily", "string", str)),
                Typeface.NORMAL)
        } else {
            loadSystemFonts(builder)
        }
    }
    @Throws(PackageManager.NameNotFoundException::class)
    fun loadIconMask(builder: ThemeBuilder, str: String?, loadApps: Boolean) {
        val context:Context = obj as Context
        if (!TextUtils.isEmpty(str)) {
            builder.addPackage(null, str)
            val resourcesForApplication = context.packageManager.getResourcesForApplication(
                str!!)
            builder.iconMask = resourcesForApplication.getString(resourcesForApplication
                .getIdentifier("config_icon_mask", "string", str))
            val resourcesForApplication2 = context.packageManager.getResourcesForApplication(
                str)
            builder.cornerRadius = resourcesForApplication2.getDimensionPixelOffset(
                resourcesForApplication2.getIdentifier("config_bottomDialogCornerRadius", "dimen", str))
        } else {
            loadSystemIconMaskAndRadius(builder)
        }
        if (loadApps) {
            val apps = ArrayList<PreviewApp>()
            // obj2 must be the package array stored by the type-6 context constructor.
            for (packageName in obj2 as Array<String>) {
                var drawable: Drawable? = null
                var label:CharSequence?=null
                // A package that is not installed is skipped instead of aborting the whole list.
                try {
                    drawable = context.packageManager.getApplicationIcon(packageName)
                    val applicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
                    label = context.packageManager.getApplicationLabel(applicationInfo)
                } catch (e: PackageManager.NameNotFoundException) {
                } finally {
                    // Only apps with both an icon and a label are listed
                    if (drawable != null && !TextUtils.isEmpty(label)) {
                        apps.add(PreviewApp(drawable, label))
                    }
                }
            }
            val list = builder.appIcons
            // Clears the list before adding, so the builder ends with exactly the apps found, in
            // array order.
            list.clear()
            list.addAll(apps)
        }
    }

    /**
     * Looks up each name in package str but loads the drawable through system resources. A missing
     * package or resource stops the loop quietly, and icons already added stay in the builder.
     */
    fun loadDrawablesFromPackage(
        themeBase: ThemeBuilder,
        str: String,
        vararg strArr: String
    ) {
        try {
            val context:Context = obj as Context
            for (name in strArr) {
                val resourcesForApplication = context.packageManager.getResourcesForApplication(str)
                val drawable = Resources.getSystem().getDrawable(
                    resourcesForApplication.getIdentifier(name, "drawable", str), null)
                themeBase.icons.add(drawable)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Resources.NotFoundException) {
        }
    }

    /**
     * Sets the flag that onAction checks, so the reward must arrive before the action runs.
     */
    override fun onAdReward() {
        (obj as BooleanArray)[0] = true
    }

    /**
     * Requires product details in obj, and also an offer token in obj2 when the details' h field
     * is non-null; the check messages name each requirement, and the result wraps this helper.
     */
    fun buildProductDetailsParams(): com.android.billingclient.api.c_2 {
        zzaa.zzc((obj as com.android.billingclient.api.k_2), "ProductDetails is required for constructing ProductDetailsParams.")
        if ((obj as com.android.billingclient.api.k_2).h != null) {
            zzaa.zzc((obj2 as String?), "offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }
        return com.android.billingclient.api.c_2(this)
    }

    /**
     * Keeps the details in obj and copies a()'s b value into obj2 only when both are non-null,
     * otherwise any earlier obj2 stays.
     */
    fun setProductDetails(productDetails: com.android.billingclient.api.k_2) {
        obj = productDetails
        if (productDetails.a() != null) {
            val b:String? = productDetails.a()!!.b
            if (b != null) {
                obj2 = b
            }
        }
    }


    /**
     * Produces twelve colors at one hue, with tones running from light to dark. Indexes 0 and 1
     * use tones 99 and 95 with chroma capped at 40. Index n from 2 to 11 uses tone 100 - (n - 1) *
     * 10, so index 2 gives 90 and index 11 gives 0, except that index 6 uses 49.6 instead of 50.
     */
    fun buildTonalPalette(scheme: ThemeScheme): ArrayList<Int> {

        val hue = (obj as OptionItem).valueFor(scheme)
        val chroma = (obj2 as ChromaOption).valueFor(scheme)
        val hueValue = hue.toDouble()
        val chromaValue = chroma.toDouble()
        val tones = IntArray(12)
        tones[0] = HctSolver.solveToInt(hueValue, Math.min(40.0, chromaValue), 99.0)
        tones[1] = HctSolver.solveToInt(hueValue, Math.min(40.0, chromaValue), 95.0)
        for (index in 2..11) {
            tones[index] = HctSolver.solveToInt(hueValue, chromaValue, if (index == 6) 49.6 else (100 - (index - 1) * 10).toDouble())
        }
        return tones.toCollection(ArrayList())
    }
    /**
     * Makes the fragment's content view and the View in obj visible to accessibility services
     * again; type 8 uses the wallpaper preview fragment.
     */
    fun makeImportantForAccessibility() {
        when (type) {
            8->{
                (obj2 as WallpaperPreviewFragment).contentView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                (obj as View).importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            else->{
                (obj2 as SettingsFragment).contentView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                (obj as View).importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }
    /**
     * Hides the fragment's content view and the View in obj, together with their descendants, from
     * accessibility services; this is the reverse of makeImportantForAccessibility.
     */
    fun hideFromAccessibility() {
        when (type) {
            8->{
                (obj2 as WallpaperPreviewFragment).contentView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                (obj as View).importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
            else->{
                (obj2 as SettingsFragment).contentView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                (obj as View).importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }

    }

    /**
     * Alpha is ignored. The connector path scales channels to 0..1, so red 255 becomes 1.0; the
     * fallback passes 0..255 integers to ColorUtils and narrows the doubles to floats.
     */
    fun convertColorToLab(color: Int): FloatArray {
        return if (com.bumptech.glide.g.h0()) {
            (obj as ColorSpace.Connector).transform(
                Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(
                    color) / 255.0f)
        } else {
            val labDoubles = DoubleArray(3)
            ColorUtils.RGBToLAB(Color.red(color), Color.green(color), Color.blue(color), labDoubles)
            val lab = FloatArray(3)
            for (i in 0..2) {
                lab[i] = labDoubles[i].toFloat()
            }
            lab
        }
    }

    /**
     * Returns a cached image only if memory-cache reads are enabled, the key is found in the
     * strong cache or else the weak cache, and the image's size fits the request.
     */
    fun findCachedBitmap(
        optionItem: LoadRequest,
        key: MemoryCache.Key,
        size: ImageSize,
        scale: ScaleMode
    ): CachedImage? {
        if (!optionItem.memoryCachePolicy.readEnabled) {
            return null
        }
        val caches = (obj as ImageLoaderImpl).memoryCacheLazy.value as MemoryCaches?
        var cached: CachedImage? = null
        if (caches != null) {
            cached = caches.strongCache.get(key)
            if (cached == null) {
                cached = caches.weakCache.get(key)
            }
        }
        if (cached != null) {
            val bitmap = cached.bitmap
            val config = bitmap.config
            // A bitmap with no config is checked as ARGB_8888.
            val checkedConfig = if (config == null) Bitmap.Config.ARGB_8888 else config
            val valid: Boolean
            // Size matching runs only when com.android.billingclient.api.b_2.g accepts the request
            // with this config; otherwise the entry is rejected.
            if (com.android.billingclient.api.b_2.g(optionItem, checkedConfig)) {
                val isSampled = (cached.extras["coil#is_sampled"] as? Boolean) ?: false
                // An original-size request never reuses a sampled bitmap.
                if (size == ImageSize.ORIGINAL) {
                    valid = !isSampled
                } else {
                    // Transformed entries carry the size they were made for, written by
                    // buildMemoryCacheKey; they match only that exact size string.
                    val transformationSize = key.extras["coil#transformation_size"]
                    if (transformationSize != null) {
                        valid = transformationSize == size.toString()
                    } else {
                        val width = bitmap.width
                        val height = bitmap.height
                        val widthDimension = size.width
                        // A non-pixel dimension becomes Int.MAX_VALUE, which the exact check
                        // treats as unconstrained.
                        val targetWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                        val heightDimension = size.height
                        val targetHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                        val multiplier = com.bumptech.glide.e_2.f(width, height, targetWidth, targetHeight, scale)
                        val allowInexact = RequestChecks.allowsInexactSize(optionItem)
                        // A cached bitmap within one pixel of the target size is reused as is
                        val sizeMatches = if (allowInexact) {
                            // The multiplier is capped at 1, so only a reduced size is compared.
                            // For example, a multiplier of 0.5 on a 200-pixel-wide bitmap gives
                            // 100 and matches a 100-pixel target; in this branch one matching
                            // dimension is enough.
                            val downscale = if (multiplier > 1.0) 1.0 else multiplier
                            Math.abs(targetWidth - width * downscale) <= 1.0 ||
                                Math.abs(targetHeight - downscale * height) <= 1.0
                        } else {
                            (targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || Math.abs(targetWidth - width) <= 1) &&
                                (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || Math.abs(targetHeight - height) <= 1)
                        }
                        // In the exact case both dimensions must be within one pixel or
                        // unconstrained: a 101-pixel bitmap fits a 100-pixel target, but a
                        // 102-pixel one does not.
                        valid = if (sizeMatches) {
                            true
                        } else {
                            // Without a match the entry is still accepted unless the multiplier
                            // differs from 1 while exact size is required, or the multiplier is
                            // above 1 and the bitmap was sampled.
                            !(multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled)
                        }
                    }
                }
            } else {
                valid = false
            }
            if (valid) {
                return cached
            }
        }
        return null
    }

    @Synchronized
    fun getOrCreateListFor(str: String): MutableList<Any> {
        val names:ArrayList<String> = obj as ArrayList<String>
        if (!names.contains(str)) {
            names.add(str)
        }
        var list = (obj2 as HashMap<String, MutableList<Any>>)[str]
        if (list == null) {
            list = ArrayList<Any>()
            (obj2 as HashMap<String, MutableList<Any>>).put(str, list)
        }
        return list
    }

    /**
     * Must run on the main thread. It keeps one manager per lifecycle, with null a valid key.
     * glide and context are needed only when a manager is created, and onStart is called only for
     * a newly created manager when notifyStart is set.
     */
    fun getOrCreateRequestManager(
        context: Context?,
        glide: com.bumptech.glide.Glide?,
        lifecycle: Lifecycle?,
        fragmentManager: FragmentManager?,
        notifyStart: Boolean
    ): com.bumptech.glide.RequestManager {
        Util.assertMainThread()
        Util.assertMainThread()
        val managers = obj as HashMap<Lifecycle?, com.bumptech.glide.RequestManager>
        var requestManager = managers[lifecycle]
        if (requestManager == null) {
            val lifecycleHolder = LifecycleWrapper(lifecycle)
            val requestManagerTreeNode = com.bumptech.glide.load.data.m_2()
            requestManager = (obj2 as RequestManagerRetriever.RequestManagerFactory).build(
                glide!!, lifecycleHolder, requestManagerTreeNode, context!!)
            managers.put(lifecycle, requestManager)
            // The listener receives this helper and the lifecycle key so that the entry can be
            // handled when the lifecycle ends.
            lifecycleHolder.addListener(LifecycleRemovalListener(this, lifecycle))
            if (notifyStart) {
                requestManager.onStart()
            }
        }
        return requestManager
    }

    @Synchronized
    fun findAssignableTypes(
        cls: Class<*>,
        cls2: Class<*>
    ): ArrayList<Any> {
        val resourceClasses = ArrayList<Any>()
        for (name in obj as ArrayList<String>) {
            // Names registered without a list are skipped.
            val list = (obj2 as HashMap<String, List<DecoderEntry>>)[name] ?: continue
            for (entry in list) {
                if (entry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.resourceClass) && !resourceClasses
                        .contains(entry.resourceClass)
                ) {
                    resourceClasses.add(entry.resourceClass)
                }
            }
        }
        return resourceClasses
    }
    fun buildProviderUri(str: String?): Uri {
        return Uri.Builder()
            .scheme("content")
            .authority((obj2 as ProviderInfo).authority)
            .appendPath(str)
            .build()
    }

    /**
     * Uses the request's own key if it has one. Otherwise the first keyer, in registration order,
     * whose type accepts the data and which returns a non-null string provides the base key; with
     * none, no key exists and null is returned.
     */
    fun buildMemoryCacheKey(
        request: LoadRequest,
        data:Any,
        options: LoadOptions,
        listener: LoadEventListener
    ): MemoryCache.Key? {
        val key:MemoryCache.Key? = request.memoryCacheKey
        if (key != null) {
            return key
        }
        val keyers = (obj as ImageLoaderImpl).components.keyers
        val size:Int = keyers.size
        var i = 0
        var baseKey:String? = null
        while (true) {
            if (i >= size) {
                baseKey = null
                break
            }
            // Each keyer entry is a pair of the keyer and the data class it handles.
            val pair = keyers.get(i) as Pair<*, *>
            val keyer = pair.first as Keyer<Any>?
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                baseKey = (keyer as Keyer<Any>).key(data, options)
                if (baseKey != null) {
                    break
                }
            }
            i++
        }
        if (baseKey == null) {
            return null
        }
        val parameters = request.parameters.entries
        val emptyMap = emptyMap<String, String>()
        val map: Map<String, String>
        if (parameters.isEmpty()) {
            map = emptyMap
        } else {
            map = LinkedHashMap<String, String>()
            // Only parameters that carry a memory-cache key go into the key.
            for ((name, entry) in parameters) {
                val cacheKey = entry.memoryCacheKey
                if (cacheKey != null) {
                    map.put(name, cacheKey)
                }
            }
        }
        val transformations = request.transformations
        // With neither parameters nor transformations, the key is just the base string with empty
        // extras.
        if (transformations.isEmpty() && map.isEmpty()) {
            return MemoryCache.Key(baseKey, emptyMap)
        }
        val extras = map.toMutableMap()
        // With two transformations the extras gain coil#transformation_0, coil#transformation_1
        // and coil#transformation_size; findCachedBitmap compares that size entry.
        if (!transformations.isEmpty()) {
            for (index in transformations.indices) {
                extras.put("coil#transformation_" + index, transformations.get(index).cacheKey)
            }
            extras.put("coil#transformation_size", options.size.toString())
        }
        return MemoryCache.Key(baseKey, extras)
    }
    companion object{
        @JvmStatic
        fun applyNameIfSet(builder: ThemeBuilder, str: String?) {
            if (!TextUtils.isEmpty(str)) {
                builder.addPackage(null, str)
            }
        }
        @JvmStatic
        fun loadSystemAccentColor(builder: ThemeBuilder) {
            val system = Resources.getSystem()
            builder.accentColor = ColorLookup.getColor(system,
                system.getIdentifier("accent_device_default_light", "color", "android"))
            ColorLookup.getColor(system, system.getIdentifier("accent_device_default_dark", "color", "android"))
        }
        @JvmStatic
        fun loadSystemFonts(builder: ThemeBuilder) {
            val system = Resources.getSystem()
            val headlineFamily = system.getString(system.getIdentifier("config_headlineFontFamily", "string", "android"))
            val bodyFamily = system.getString(system.getIdentifier("config_bodyFontFamily", "string", "android"))
            builder.headlineFont = Typeface.create(headlineFamily, Typeface.NORMAL)
            builder.bodyFont = Typeface.create(bodyFamily, Typeface.NORMAL)
        }
        @JvmStatic
        fun loadSystemIconMaskAndRadius(builder: ThemeBuilder) {
            val system = Resources.getSystem()
            builder.iconMask = system.getString(system.getIdentifier("config_icon_mask", "string", "android"))
            builder.cornerRadius = system.getDimensionPixelOffset(system.getIdentifier("config_bottomDialogCornerRadius", "dimen", "android"))
        }
        @JvmStatic
        fun colorDistanceSquared(fArr: FloatArray, fArr2: FloatArray): Float {
            val d = (fArr[0] - fArr2[0]).toDouble()
            val d2 = (fArr[1] - fArr2[1]).toDouble()
            val d3 = (fArr[2] - fArr2[2]).toDouble()
            return ((d * d) + (d2 * d2) + (d3 * d3)).toFloat()
        }
        @JvmStatic
        fun parseIconMask(context: Context, str: String?): IconMaskOption? {
            try {
                val json = JSONObject(str)
                val maskName = json.optString("mask_name")
                val scale = json.optDouble("mask_scale").toFloat()
                val offsetX = json.optDouble("mask_offsetX").toFloat()
                val offsetY = json.optDouble("mask_offsetY").toFloat()
                val packageName = context.packageName
                val identifier = context.resources.getIdentifier(maskName, "drawable", packageName)
                // getIdentifier returns 0 when the drawable is absent, so masks named "none", with
                // empty names, or not bundled with this app are rejected.
                if (!TextUtils.equals("none", maskName) && !TextUtils.isEmpty(maskName) && identifier != 0) {
                    val iconMaskOption = IconMaskOption(maskName, identifier, maskName)
                    iconMaskOption.scale = scale
                    iconMaskOption.offsetX = offsetX
                    iconMaskOption.offsetY = offsetY
                    return iconMaskOption
                }
            } catch (e: JSONException) {
            }
            return null

        }


        @JvmStatic
        fun createCachedDrawableResult(
            request: InterceptorChain?,
            options: LoadRequest,
            key: MemoryCache.Key,
            cachedResult: CachedImage
        ): LoadResult {
            val resources = options.context.resources
            val drawable = BitmapDrawable(resources, cachedResult.bitmap)
            val source = ImageSource.MEMORY_CACHE
            val extras = cachedResult.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean
            return LoadResult(
                drawable,
                options,
                source,
                key,
                diskCacheKey,
                isSampled == true,
                (request is InterceptorChain && request.isPlaceholderCached)
            )
        }
    }
}
