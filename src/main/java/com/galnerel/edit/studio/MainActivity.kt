/*
 * Hosts the icon studio editor: a preview image, three option tabs (Logo, Background, Global)
 * whose TabLayout and ViewPager keep each other in step, and buttons that load, randomize, import,
 * export and save an icon pack config. State is shared through MutableStateFlows: the edited
 * config (configFlow), the loaded apps (iconPacksFlow), the previewed app (previewFlow) and the
 * option fragments (optionGroupsFlow). onCreate must set binding before anything touches the
 * views; it then starts the startup collectors and a background cleanup that ends in loadIcons.
 * Saving writes configs.json, preview.png and the pack's image files, then merges any backup
 * folder back in. An "UPDATE_ICONS" broadcast redraws the preview, at most once per 100 ms.
 */
package com.galnerel.edit.studio

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.bean.SubConfigs
import apps.AppItem
import com.welrovan.os14.launcher.hide.HideClickListener
import common.SharedClickListener
import app.binding.MainTabsBindingBase
import dialogs.SharedDialogClickListener
import iconpack.IconPackManager
import iconpack.IconRepository
import kotlinx.coroutines.CoroutineScope
import app.jalrovik.handlers.MainActivityStartupCoroutine
import app.jalrovik.handlers.renderIconBitmapCoroutine
import app.jalrovik.handlers.startLoadIcons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.jalrovik.handlers.ActionClickListener
import app.jalrovik.handlers.MainActionClickListener
import app.jalrovik.handlers.OpenDocumentTreeFlagged
import app.jalrovik.handlers.ZoomScaleListener
import app.jalrovik.handlers.ScaleTouchListener
import app.jalrovik.handlers.MainPagerAdapter
import main.MainButtonClickListener
import main.MainMenuClickListener
import app.jalrovik.handlers.NameInputClickListener
import app.studio.ui.EditOptionsFragment
import app.studio.ui.EditorOptionsFragment
import app.studio.ui.IconListFragment
import app.studio.ui.OptionEvent
import app.studio.ui.OptionSelectFragment
import permissions.PermissionHelper
import storage.getConfigIconsPath
import storage.getIconPackPath
import util.WorkManagerUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class MainActivity : AppCompatActivity() {

    companion object {
        /** A zero that listeners read (and ignore) before they tell the editor of a change. */
        @JvmField
        val defaultZero = 0
    }

    @JvmField
    val TAG = "MainActivity"
    /**
     * Runs on the IO dispatcher and is not tied to the activity's lifecycle; onCreate uses it only
     * to start initBackupLogic.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * getIconPacks empties this list before a refresh.
     */
    val iconPacksFlow = MutableStateFlow<List<AppItem>>(emptyList())
    val iconPacksHolder = iconPacksFlow.asStateFlow()

    /**
     * The config being edited, null until something sets it. createIconConfig fills it from
     * assets, and saveConfig falls back to it when iconConfig is null.
     */
    val configFlow = MutableStateFlow<IconConfig?>(null)
    val configHolder = configFlow.asStateFlow()
    /**
     * refreshPreviewThrottled does nothing while this is null.
     */
    @JvmField
    val previewFlow = MutableStateFlow<AppItem?>(null)

    /**
     * Each name serves as both the text and the tag of its tab. onTabSelected compares the tag
     * with string literals, so renaming a constant alone breaks the switch from tab to page.
     */
    val LOGO_TAB = "Logo"
    val BACKGROUND_TAB = "Background"
    val GLOBAL_TAB = "Global"

    // 存储SubConfigs列表
    val itemsFlow = MutableStateFlow<List<SubConfigs>>(arrayListOf())
    val itemsHolder = itemsFlow.asStateFlow()
    val selectedFlow = MutableStateFlow<SubConfigs?>(null)
    val selectedHolder = selectedFlow.asStateFlow()

    /**
     * Created on first access rather than while the activity is being constructed. One flow under
     * two names: loadIconConfigs sets the loaded IconRepository here, and the preview reads it as
     * iconRepository.
     */
    val iconPackManager: MutableStateFlow<IconPackManager> by lazy { MutableStateFlow(IconRepository(this)) }

    /**
     * The same flow object as iconPackManager, cast to the narrower type. It is only valid while
     * the flow's value is an IconRepository, which the initial value is.
     */
    @Suppress("UNCHECKED_CAST")
    val iconRepository: StateFlow<IconRepository> by lazy { iconPackManager as StateFlow<IconRepository> }

    /**
     * Three fragments in page order: index 0 is Logo, 1 is Background and 2 is Global, matching
     * the tabs and the ViewPager pages.
     */
    @JvmField
    val optionGroupsFlow = MutableStateFlow<List<IconListFragment>>(emptyList())

    // 当前选中的配置
    var iconConfig: IconConfig? = null
    var selectedIndex = 0

    /**
     * Comes from the intent's "config" extra, or "" when it is absent. The value "IconPack" makes
     * showNameDialog pick an unused name, and saveConfig replaces it with the saved name.
     */
    var configName = ""

    // 标记是否需要创建新的 IconPack
    var needsNewIconPack = false

    /**
     * Assigned only when requestStoragePermission runs with registerLauncher true and finds no
     * persisted grant. onCreate passes true because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<*>
    private lateinit var broadcastReceiver: BroadcastReceiver


    /**
     * Set first thing in onCreate; every view access, including the lazy viewPager, must come
     * after that.
     */
    lateinit var binding: MainTabsBindingBase

    /** The pager of the option tabs, taken from the binding on first use. */
    val viewPagerHolder = lazy { binding.viewPager }
    val viewPager by viewPagerHolder

    /** Folder of the saved packs: icon_studio/configs. */
    fun path(): String = getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs"

    /** True when the pack of this name was saved (its configs.json exists). */
    fun isModified(name: String): Boolean = File(path(), "$name/configs.json").exists()

    /** Makes sure the studio's folders for decorations and textures exist before icons are read. */
    fun prepareIconResources() {
        // mkdirs creates any missing parents and does nothing when the folder already exists, so
        // calling this repeatedly is harmless.
        for (folder in arrayOf("decoration", "texture")) {
            File(getExternalFilesDir(null)?.absolutePath + "/icon_studio/" + folder).mkdirs()
        }
    }

    /** Starts a new pack from the default config: it is named (as "IconPack N") and saved in the name dialog. */
    fun createIconConfig(title: String) {
        configName = "IconPack"
        // With iconConfig null, saveConfig takes the config and its new title from configFlow.
        iconConfig = null
        // The default config is parsed again from the asset on each call, so a new pack never
        // shares the object of an earlier one; use closes the reader.
        configFlow.value = assets.open("config.json").bufferedReader().use { Gson().fromJson(it, IconConfig::class.java) }
        // Stays true until saveConfig clears it; meanwhile loadIcons shows the name dialog instead
        // of loading.
        needsNewIconPack = true
        showNameDialog(title)
    }

    /**
     * Writes a pack into dir in a fixed order. First configs.json and preview.png, then the
     * decorations, the texture and either the pack's own icon files or the built-in appfilter and
     * drawables into the folder from getConfigIconsPath. Last it merges backupDir into dir and
     * records the name. Requires a drawable on binding.previewImage and a config in iconConfig or
     * configFlow.
     */
    fun saveConfig(context: Context, dir: File, name: String, backupDir: File?) {
        val configFile = File(dir, "configs.json")
        // iconConfig wins over configFlow when both are set.
        val config = iconConfig ?: configHolder.value
        // Both sources get the new title, so whichever one is later serialized or shown carries
        // it.
        configFlow.value?.title = name
        config?.title = name
        val json = Gson().toJson(config)
        configFile.writeText(json)

        val previewFile = File(dir, "preview.png")
        val previewBitmap = binding.previewImage.drawable.toBitmap()
        FileOutputStream(previewFile).use { stream ->
            previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }

        // Throws if neither iconConfig nor configFlow holds a config.
        val currentConfig = config!!
        val manager = iconPackManager.value
        val iconPackPath = getIconPackPath(context, currentConfig.iconPack)
        // Uses the title just set to name, so the images go to the folder of the new name.
        val outputPath = getConfigIconsPath(context, currentConfig.title)
        val outputDir = File(outputPath)
        val iconPackDir = File(iconPackPath)
        outputDir.mkdirs()

        // Each decoration name is a file under icon_studio/decoration. A missing file, or one that
        // BitmapFactory cannot decode, is skipped; any other file is written again as PNG under
        // the same name.
        for (decoration in currentConfig.global.decorations) {
            val imagePath = context.getExternalFilesDir(null)?.absolutePath +
                    "/icon_studio/decoration/" + decoration.name
            val imageFile = File(imagePath)
            val image = if (imageFile.exists()) {
                BitmapFactory.decodeFile(imageFile.absolutePath)
            } else {
                null
            }
            if (image != null) {
                FileOutputStream(File(outputDir, decoration.name)).use { stream ->
                    image.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
            }
        }

        // Only an enabled texture is exported; its type is the file name under
        // icon_studio/texture.
        if (currentConfig.global.texture.enabled) {
            val imagePath = context.getExternalFilesDir(null)?.absolutePath +
                    "/icon_studio/texture/" + currentConfig.global.texture.type
            val imageFile = File(imagePath)
            val image = if (imageFile.exists()) {
                BitmapFactory.decodeFile(imageFile.absolutePath)
            } else {
                null
            }
            if (image != null) {
                FileOutputStream(File(outputDir, currentConfig.global.texture.type)).use { stream ->
                    image.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
            }
        }

        if (iconPackDir.exists()) {
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }
            // Copies the whole icon pack folder with overwrite on, so a pack file whose name
            // matches a decoration or texture written above replaces it.
            iconPackDir.copyRecursively(outputDir, true)
        } else {
            // 没有图标包目录时，使用内置的 appfilter 和图标资源
            val appFilterFile = File(outputDir, "appfilter.xml")
            // A failed appfilter copy is only printed, and the drawable export below still runs.
            try {
                context.resources.openRawResource(R.raw.appfilter).use { input ->
                    FileOutputStream(appFilterFile).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            for (drawableNames in manager.getIconMap().values) {
                for (drawableName in drawableNames) {
                    val identifier =
                        context.resources.getIdentifier(drawableName, "drawable", context.packageName)
                    // getIdentifier returns 0 for a name with no drawable in this package, so such
                    // names are skipped.
                    if (identifier > 0) {
                        val icon = BitmapFactory.decodeResource(context.resources, identifier)
                        FileOutputStream(File(outputDir, "$drawableName.png")).use { stream ->
                            icon.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        }
                    }
                }
            }
        }

        if (backupDir != null) {
            // overwrite is false, so files this save has just written win over the backup's
            // copies, and the backup only fills in files dir lacks. For example, if the backup
            // holds configs.json and extra.png, the new configs.json stays and extra.png is
            // restored. Copy errors are skipped, and then the backup folder is removed.
            backupDir.copyRecursively(dir, false) { _, _ -> OnErrorAction.SKIP }
            backupDir.deleteRecursively()
        }
        configName = name
        iconConfig?.title = name
        // Clearing the flag lets loadIcons run again.
        needsNewIconPack = false
        runOnUiThread(androidx.constraintlayout.motion.widget.a_2(24, context, name))
    }

    fun loadIcons(isRefresh: Boolean) {
        // A pack created with createIconConfig must be named and saved before icons can be loaded.
        if(needsNewIconPack){
            showNameDialog("需要先新建新的IconPack 才能使用自定义图标功能")
            return
        }
        // The loading view replaces the content until getIconPacks finishes. The finally block
        // restores the content on Main even when loading throws.
        binding.contentLayout.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // 在后台获取图标列表
                    getIconPacks(this@MainActivity, true, isRefresh)
                } finally {
                    withContext(Dispatchers.Main) {
                        binding.contentLayout.visibility = View.VISIBLE
                        binding.loadingView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Looks for a persisted read grant on any URI whose text contains "icon_studio". Without one,
     * it can register the document-tree launcher and can show a dialog asking for the folder. The
     * two flags choose which of those happen.
     */
    fun requestStoragePermission(showDialog: Boolean = true, registerLauncher: Boolean = false) {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val uri = Uri.parse("file://${path.absolutePath + "/icon_studio"}")
        var hasPermission = false

        for (uriPermission in contentResolver.persistedUriPermissions) {
            // A substring test, so any granted tree whose URI contains "icon_studio" counts.
            if (uriPermission.uri.toString().contains("icon_studio") && uriPermission.isReadPermission) {
                hasPermission = true
                break
            }
        }

        if (!hasPermission) {
            if (registerLauncher) {
                permissionLauncher = registerForActivityResult(
                    OpenDocumentTreeFlagged(),
                    androidx.constraintlayout.core.state.a_2(this, 9)
                )
            }
            if (showDialog) {
                val dialog = MaterialAlertDialogBuilder(this@MainActivity)
                dialog.setTitle("获取文件权限")
                dialog.setMessage(
                    "请授予${
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/icon_studio"
                    }读写权限，" + "如果没有文件，先创建icon_studio文件夹"
                )

                // Assumes the Material builder's background is a MaterialShapeDrawable.
                val backgroundDrawable = dialog.background as MaterialShapeDrawable
                backgroundDrawable.apply {
                    // The radius is 24 dp turned into whole pixels with the system density. For
                    // example, density 2.75 gives 66 px.
                    setCornerSize(
                        AbsoluteCornerSize(
                            (24 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
                        )
                    )
                }

                dialog.setPositiveButton("确定", SharedDialogClickListener(this, 1))
                dialog.show()
            }
        }
    }

    /**
     * The order here matters: binding, then the coroutines, fragments, tabs, pager, receiver and
     * listeners, then the permission checks that may register the launcher while the activity is
     * still being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = DataBindingUtil.setContentView(this, R.layout.main_tabs)
        // Returns the insets unchanged and applies no padding from them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.rootLayout)!!) { v, insets ->
            insets
        }


        configName = intent?.getStringExtra("config") ?: ""


        // lifecycleScope starts this on the main thread, and repeatOnLifecycle suspends until
        // STARTED. It reruns the startup block each time the activity is started and cancels it on
        // stop.
        lifecycleScope.launch {
            teskRegisterAdapter(this@MainActivity)
        }
        // initBackupLogic switches to Dispatchers.Main for loadIcons, which is posted to the main
        // thread, so it runs only after onCreate has returned.
        scope.launch {
            initBackupLogic(this@MainActivity)
        }

        // 初始化Fragments

        val logoFragment = EditorOptionsFragment()
        // Each fragment gets the config held at this moment. Later values of configFlow do not
        // reach the fragments through this assignment.
        val config = configFlow.value
        logoFragment.iconConfig = config
        val backgroundFragment = EditOptionsFragment()
        backgroundFragment.iconConfig = config
        val globalFragment = OptionSelectFragment()
        globalFragment.iconConfig = config
        // The list order fixes which fragment each pager page and tab stands for.
        optionGroupsFlow.value = listOf(logoFragment, backgroundFragment, globalFragment)

        optionGroupsFlow.value[0].replaceItems(
            arrayListOf(
                OptionEvent("Logo", R.drawable.icon_flat_color),
                OptionEvent("Color", R.drawable.ic_baseline_format_color_fill_24),
                OptionEvent("Stroke", R.drawable.ic_baseline_border_color_24),
                OptionEvent("InnerShadow", R.drawable.ic_baseline_format_shapes_24),
                OptionEvent("Shadow", R.drawable.ic_baseline_shadow_24),
                OptionEvent("LongShadow", R.drawable.ic_long_shadow),
                OptionEvent("Blur", R.drawable.ic_baseline_blur_on_24),
                OptionEvent("第三方前景图", R.drawable.ic_long_shadow)
            )
        )

        optionGroupsFlow.value[1].replaceItems(
            arrayListOf(
                OptionEvent("Shape", R.drawable.ic_baseline_carousel_24),
                OptionEvent("Color", R.drawable.ic_baseline_format_color_fill_24),
                OptionEvent("Stroke", R.drawable.ic_baseline_border_color_24),
                OptionEvent("InnerShadow", R.drawable.ic_baseline_format_shapes_24),
                OptionEvent("Shadow", R.drawable.ic_baseline_shadow_24)
            )
        )

        optionGroupsFlow.value[2].replaceItems(
            arrayListOf(
                OptionEvent("Glossy", R.drawable.ic_baseline_carousel_24),
                OptionEvent("Texture", R.drawable.ic_baseline_carousel_24),
                OptionEvent("Decoration", R.drawable.ic_baseline_carousel_24)
            )
        )

        // Tabs are added in the same order as the fragments, so tab position equals page index.
        binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
            text = LOGO_TAB
            tag = LOGO_TAB
        })
        binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
            text = BACKGROUND_TAB
            tag = BACKGROUND_TAB
        })
        binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
            text = GLOBAL_TAB
            tag = GLOBAL_TAB
        })

        // Tab to page without animation. The page listener below selects the tab again, but
        // selecting the tab that is already selected only reaches onTabReselected, so the two
        // listeners do not loop.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val name = tab.tag
                when (name) {
                    "Logo" -> {
                        binding.viewPager.setCurrentItem(0, false)
                    }

                    "Background" -> {
                        binding.viewPager.setCurrentItem(1, false)
                    }

                    "Global" -> {
                        binding.viewPager.setCurrentItem(2, false)
                    }
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

        })
        // Set after the tabs and their listener exist.
        binding.viewPager.adapter = MainPagerAdapter(this, supportFragmentManager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Keeps the tab in step when the user swipes between pages.
            override fun onPageSelected(p0: Int) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(p0))
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

        })

        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app and the system. It
        // is registered here and unregistered in onDestroy.
        val filter = IntentFilter("UPDATE_ICONS")
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "UPDATE_ICONS") {
                    refreshPreviewThrottled()
                }
            }
        }
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        binding.loadIconsButton.setOnClickListener {
            loadIcons(false)
        }
        // Refresh differs from load only in that getIconPacks first empties iconPacksFlow.
        binding.refreshIconsButton.setOnClickListener {
            loadIcons(true)
        }


        // A pinch on the preview zooms it (50 to 200 %).
        val scaleGestureDetector = ScaleGestureDetector(this, ZoomScaleListener(this))
        // ScaleTouchListener consumes the touch from ACTION_DOWN on, so the preview area keeps
        // getting the gesture's later events (the area is not clickable itself).
        binding.previewLayout.setOnTouchListener(ScaleTouchListener(scaleGestureDetector))

        binding.actionButton.setOnClickListener(ActionClickListener(this, 0))
        // A tap on the preview shows the next app.
        binding.previewImage.setOnClickListener(ActionClickListener(this, 2))

        binding.saveButton.setOnClickListener(MainMenuClickListener(this, 1))

        binding.newButton.setOnClickListener(MainActionClickListener(this, 0))

        // Without the media permission, it only registers the launcher and asks for the runtime
        // permission. The folder dialog then waits for onRequestPermissionsResult. With the
        // permission already granted, it registers the launcher and shows the dialog at once.
        if (WorkManagerUtils.isPermissionCheckEnabled) {
            // Android 13 and later asks for READ_MEDIA_IMAGES, older versions for
            // READ_EXTERNAL_STORAGE.
            if (WorkManagerUtils.isAtLeastTiramisu) {
                if (PermissionHelper.checkReadMediaImages(this) != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(false, true)
                    PermissionHelper.requestPermissions(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                } else {
                    requestStoragePermission(registerLauncher = true)
                }
            } else {
                if (PermissionHelper.checkReadExternalStorage(this) != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(false, true)
                    PermissionHelper.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                } else {
                    requestStoragePermission(registerLauncher = true)
                }
            }
        }

        binding.randomButton.setOnClickListener(SharedClickListener(this, 10))

        binding.batchRandomButton.setOnClickListener(HideClickListener(this, 8))

        binding.importButton.setOnClickListener(MainMenuClickListener(this, 0))

        binding.exportButton.setOnClickListener(MainButtonClickListener(this, 0))

    }


    /**
     * Pairs with the registerReceiver call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled, and only its first result is checked. The default
        // arguments show the dialog without registering the launcher again.
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission()
            }
        }
    }

    /**
     * Proposes a name in an EditText dialog and hands the confirmation to NameInputClickListener,
     * together with the configs folder.
     */
    fun showNameDialog(title: String) {
        val configDir =
            getExternalFilesDir(null)?.absolutePath + "/icon_studio" + "/configs"

        // A Ref holder lets the listener share the same slot as this method.
        val name = Ref.ObjectRef<String>()
        name.element = configName
        // 如果配置名称为 "IconPack"，则生成不重复的名称
        if (name.element == "IconPack") {
            val baseName = name.element
            val configDirFile = File(configDir)
            if (!configDirFile.exists()) {
                configDirFile.mkdirs()
            }

            var uniqueName = baseName
            var counter = 0
            // Tries "IconPack", then "IconPack 1", "IconPack 2" and so on, checking for a folder
            // of that name. For example, if "IconPack" and "IconPack 1" exist, the result is
            // "IconPack 2".
            while (counter < 100 && File(configDirFile, uniqueName).exists()) {
                uniqueName = baseName + " ${++counter}"
            }
            // After 100 taken names the counter stops at 100, and the name becomes "IconPack"
            // followed directly by the current milliseconds.
            if (counter >= 100) {
                uniqueName = baseName + System.currentTimeMillis().toString()
            }
            name.element = uniqueName
        }

        val editText = EditText(this).apply {
            setText(name.element)
            setPadding(72, 32, 72, 32)
        }

        val alert =
            MaterialAlertDialogBuilder(this, com.google.android.material.R.style.CardView_Dark)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", NameInputClickListener(name, editText, this, configDir, this))
                .setNegativeButton("取消", null)
                .create()

        alert.show()
    }

    // 高频变化时降低更新频率（节流）
    private val throttle = object {
        private var lastTime = 0L

        fun tryUpdate(): Boolean {
            val currentTime = System.currentTimeMillis()
            // lastTime starts at 0, so the first call always passes. For example, calls at t, t+50
            // and t+101 give true, false, true. A rejected call is not scheduled for later.
            if (currentTime - lastTime > 100) { // 100ms节流
                lastTime = currentTime
                return true
            }
            return false
        }
    }

    // 在通知更新时使用节流
    fun refreshPreviewThrottled() {
        // Without a previewed app there is nothing to draw, and the throttle's clock is left
        // untouched.
        if (previewFlow.value == null) return
        if (throttle.tryUpdate()) {
            // Rendering runs on IO in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                refreshPreview(this@MainActivity)
            }
        }
    }
}

/** Starts the editor's collectors (MainActivityStartupCoroutine) while the activity is started, after onCreate has filled its tabs. */
suspend fun teskRegisterAdapter(activity: MainActivity) {
    val startup = MainActivityStartupCoroutine(activity, null)
    // The cast lets repeatOnLifecycle take the startup object as its block.
    @Suppress("UNCHECKED_CAST")
    activity.repeatOnLifecycle(Lifecycle.State.STARTED, startup as suspend CoroutineScope.() -> Unit)
}

/** Loads the config and the app list (startLoadIcons); refresh first forgets the apps already listed. */
suspend fun getIconPacks(activity: MainActivity, showLoading: Boolean, isRefresh: Boolean) {
    // Emptying first means the list shows no stale apps while startLoadIcons reloads.
    if (isRefresh) activity.iconPacksFlow.value = emptyList()
    startLoadIcons(activity)
}

/** Draws the preview again from the current config (renderIconBitmapCoroutine). */
suspend fun refreshPreview(activity: MainActivity) {
    renderIconBitmapCoroutine(activity)
}

/** Removes a backup (configs/temp) that an interrupted save left behind, then loads the pack. */
suspend fun initBackupLogic(activity: MainActivity) {
    // The temp folder sits inside the configs folder; deleting a missing folder does nothing.
    File(activity.path(), "temp").deleteRecursively()
    // loadIcons changes views, so it must run on the main thread.
    withContext(Dispatchers.Main) { activity.loadIcons(false) }
}
