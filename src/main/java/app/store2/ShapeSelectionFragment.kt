/*
 * Builds the shape-picking screen. On view creation it reads settings from the host
 * ThemePreviewActivity and fills shapeItems with the theme's own shapes (or one default entry),
 * followed by 30 built-in shapes. It then picks the initial selection and pages the items eight at
 * a time, with one indicator dot per page. Controls are wired to handlers, and changes in the
 * shape group update settings.states[0] and call loadBitmaps, which re-renders every preview icon
 * on the IO dispatcher under a mutex. Coroutines run in a MainScope: its children are cancelled
 * when the view is destroyed, and the scope itself when the fragment is destroyed.
 */
package app.store2

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ui.click.ClickRouter
import com.welrovan.theme.R
import com.welrovan.theme.databinding.DocumentViewHolder
import com.welrovan.theme.store.ThemePreviewActivity
import app.shapes.ShapeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import listeners.AdManager
import app.handlers.ClickHandler
import app.handlers.ThemeActionHandler
import model.ShareTarget
import app.listener.SeekBarListener
import common.OptionItem
import util.ShapeDetail
import common.ThemeUtil
import theme.ShareUtils
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ShapeSelectionFragment : Fragment(), CoroutineScope, RadioGroup.OnCheckedChangeListener {
    /**
     * Delegating to scope makes launch in loadBitmaps run in the MainScope, so the cancellations
     * in onDestroyView and onDestroy reach those jobs.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    val scope = MainScope()

    var settings: ThemeUtil? = null
    lateinit var dm: DisplayMetrics
    /**
     * Assigned in onCreateView; setControlsEnabled and PageIndicatorCallback read it, so they must
     * not run before the view exists.
     */
    lateinit var binding: DocumentViewHolder
    lateinit var adapter: ThemeGridAdapter
    var scale = 1.0f
    var selectedIndex = 0
    var selectedButton: CompoundButton? = null
    private val pagerAdapter = ShapePagerAdapter(this)
    val images = ArrayList<ShareTarget>()
    /**
     * Serializes loadBitmaps runs, so two quick option changes never iterate and rewrite images at
     * the same time.
     */
    private val bitmapLock = Mutex()
    /**
     * Rebuilt on every onCreateView; ShapePageAdapter derives its page count from its size.
     */
    val shapeItems = ArrayList<ItemInfo2>()
    /**
     * Together with columns this sets 8 items per page, used both for the pager and for the dot
     * count.
     */
    val rows = 2
    val columns = 4
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dm = this.resources.displayMetrics
    }

    override fun onDestroyView() {
        // Only the children are cancelled here, so the scope stays usable when the view is created
        // again.
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Settings are fetched from the host only once per fragment instance; the cast requires
        // the host to be a ThemePreviewActivity.
        if (settings == null) settings = (activity as ThemePreviewActivity).themeUtil
        binding = DataBindingUtil.inflate(inflater, 2131559243, container, false)
        binding.contentLayout.setPadding(binding.contentLayout.paddingLeft, OptionItem.getTopInset(activity), binding.contentLayout.paddingRight, binding.contentLayout.paddingBottom)
        // The lists are fields that survive view recreation, so they are cleared before refilling
        // to avoid duplicates.
        images.clear()
        shapeItems.clear()
        ThemePreviewActivity.previewCache.let {
            if (it.size > 0) {
                images.addAll(it)
            }
        }

        // Maps scale to seek bar progress as scale * 100 - 80, e.g. 1.0 gives 20 and 0.8 gives 0;
        // toInt truncates fractions.
        val selectedProgress = ((settings!!.scale * 100) - 80).toInt()
        binding.seekBar.progress = selectedProgress

        val shapeType = settings!!.shape
        adapter = ThemeGridAdapter(this, requireContext()).apply {
            binding.optionList.adapter = this
            binding.optionList.layoutManager = this.layoutManager
            binding.optionList.addItemDecoration(this.spacingDecoration)
        }
        setControlsEnabled("")
        binding.noButton.isChecked = true
        if (settings!!.shapes!!.isNotEmpty()) {
            settings!!.shapes!!.forEachIndexed { i: Int, detail: ShapeDetail ->
                val name = android.support.v4.media.a_2.e(i + 1, "Theme")
                ItemInfo2().apply {
                    this.name = name
                    icon = detail.drawable
                    // Theme shapes get an empty url, so the url lookup below never selects them.
                    url = ""
                    this.detail = detail
                }.let {
                    shapeItems.add(it)
                }
            }
        } else {
            shapeItems.add(ItemInfo2("Default Shape", R.drawable.a_shape_rounded, ""))
        }
        // The 30 built-in shapes always follow the theme or default entries, so their indices
        // shift with the number of theme shapes.
        shapeItems.add(ItemInfo2(getString(R.string.s_square), R.drawable.library_square, "square"))
        shapeItems.add(ItemInfo2(getString(2131952451), R.drawable.library_circle, "circle"))
        shapeItems.add(ItemInfo2(getString(R.string.s_squircle), R.drawable.library_squircle, "squircle"))
        shapeItems.add(ItemInfo2(getString(R.string.s_roundsquare), R.drawable.library_roundsquare, "round_square"))
        shapeItems.add(ItemInfo2(getString(R.string.s_teardrop), R.drawable.library_teardrop, "teardrop"))
        shapeItems.add(ItemInfo2(getString(R.string.s_hexagon), R.drawable.library_hexagon, "hexagon"))
        shapeItems.add(ItemInfo2(getString(2131952428), 2131231653, "shape4"))
        shapeItems.add(ItemInfo2(getString(R.string.s_amber), R.drawable.library_amber, "amber"))
        shapeItems.add(ItemInfo2(getString(R.string.s_stamp), R.drawable.library_stamp, "stamp"))
        shapeItems.add(ItemInfo2(getString(R.string.s_octagon), R.drawable.library_octagon, "octagon"))
        shapeItems.add(ItemInfo2(getString(R.string.s_lemon), R.drawable.library_lemon, "lemon"))
        shapeItems.add(ItemInfo2(getString(R.string.s_hive), R.drawable.library_hive, "hive"))
        shapeItems.add(ItemInfo2(getString(R.string.s_roundpentagon), R.drawable.library_roundpentagon, "round_pentagon"))

        shapeItems.add(ItemInfo2(getString(R.string.s_roundrect), R.drawable.library_roundrect, "round_rectangle"))
        shapeItems.add(ItemInfo2(getString(R.string.s_heart), R.drawable.library_heart, "heart"))
        shapeItems.add(ItemInfo2(getString(R.string.s_star), R.drawable.library_star, "star"))
        shapeItems.add(ItemInfo2(getString(2131952419), 2131231626, "shape1"))
        shapeItems.add(ItemInfo2(getString(2131952426), 2131231647, "shape2"))
        shapeItems.add(ItemInfo2(getString(2131952427), 2131231650, "shape3"))
        shapeItems.add(ItemInfo2(getString(2131952429), 2131231656, "shape5"))
        shapeItems.add(ItemInfo2(getString(2131952430), 2131231660, "shape6"))
        shapeItems.add(ItemInfo2(getString(2131952431), 2131231663, "shape7"))
        shapeItems.add(ItemInfo2(getString(2131952432), 2131231666, "shape8"))
        shapeItems.add(ItemInfo2(getString(2131952433), 2131231669, "shape9"))
        shapeItems.add(ItemInfo2(getString(2131952420), 2131231627, "shape10"))
        shapeItems.add(ItemInfo2(getString(2131952421), 2131231630, "shape11"))
        shapeItems.add(ItemInfo2(getString(2131952422), 2131231633, "shape12"))
        shapeItems.add(ItemInfo2(getString(2131952423), 2131231636, "shape13"))
        shapeItems.add(ItemInfo2(getString(2131952424), 2131231639, "shape14"))
        shapeItems.add(ItemInfo2(getString(2131952425), 2131231642, "shape15"))

        // A saved index above 0 wins. With no shape or the default shape, the saved index is used
        // even when it is 0. Otherwise the converted shape is matched against item urls; the loop
        // has no break, so the last match wins, and with no match selectedIndex keeps its current
        // value.
        if (settings!!.selectedShapeIndex > 0 || shapeType == null || shapeType == ShapeItem.DEFAULT) {
            selectedIndex = settings!!.selectedShapeIndex
        } else {
            val url = com.bumptech.glide.f.H(shapeType)
            for (info in shapeItems) {
                if (info.url == url) {
                    selectedIndex = shapeItems.indexOf(info)
                }
            }
        }
        // This adapter computes its page count with the same formula as below, so the number of
        // dots matches the number of pages.
        binding.pager.adapter = ShapePageAdapter(this)
        // one page per rows * columns items, rounded up
        val pageCounter = Ref.IntRef()
        pageCounter.element = shapeItems.size / (columns * rows)
        if (shapeItems.size % (columns * rows) > 0) {
            pageCounter.element = pageCounter.element + 1
        }
        for (i in 0 until pageCounter.element) {
            val imageView = ImageView(activity)
            binding.dotContainer.addView(imageView)
            imageView.setImageResource(R.drawable.sel_pager_dot)
        }
        // The IntRef is shared with the callback, which reads its element on every page change to
        // know how many dots to update.
        val pageIndicatorCallback = PageIndicatorCallback(pageCounter, this)
        binding.pager.registerOnPageChangeCallback(pageIndicatorCallback)
        // Only the first matching branch applies, so useDefaultColor takes priority over any color
        // value, and the else branch covers every other color.
        when {
            settings!!.useDefaultColor -> {
                binding.optionGroup.check(2131364262)
            }

            settings!!.color == 0 -> {
                binding.optionGroup.check(2131363377)
            }

            settings!!.color == -1996488705 -> {
                binding.optionGroup.check(2131364558)
            }

            settings!!.color == -1 -> {
                binding.optionGroup.check(2131364270)
            }

            else -> {
                binding.optionGroup.check(2131364266)
            }
        }
        // A missing entry in states counts as false.
        if (settings!!.states[0] ?: false) binding.yesButton.isChecked = true else binding.noButton.isChecked = true
        // Listeners are attached after the initial checks above, so those programmatic checks do
        // not trigger onCheckedChanged or loadBitmaps.
        binding.shapeGroup.setOnCheckedChangeListener(this)
        binding.optionGroup.setOnCheckedChangeListener(AdManager(this, 1))
        binding.resetButton.setOnClickListener(ClickHandler(this, 5))
        binding.doneButton.setOnClickListener(com.google.android.material.datepicker.e_2(this, 7))
        binding.backButton.setOnClickListener(ClickRouter(this, 5))
        if (shapeType != ShapeItem.DEFAULT && shapeType != null) {
            setControlsEnabled("hasShape")
        }
        binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(this, 1))
        return binding.root
    }

    /**
     * Only emptiness matters: any non-empty string enables all listed controls, and an empty one
     * disables them.
     */
    fun setControlsEnabled(shapeString: String) {
        val enabled = shapeString.isNotEmpty()
        binding.shapeGroup.isEnabled = enabled
        binding.optionGroup.isEnabled = enabled
        binding.yesButton.isEnabled = enabled
        binding.noButton.isEnabled = enabled
        binding.borderButton.isEnabled = enabled
        binding.addButton.isEnabled = enabled
        binding.removeButton.isEnabled = enabled
        binding.rotateButton.isEnabled = enabled
        binding.resetButton.isEnabled = enabled
        binding.sizeButton.isEnabled = enabled
        binding.cropButton.isEnabled = enabled
    }

    fun loadBitmaps() {
        // Runs on IO and rebuilds bitmap only for share targets that have a defaultBitmap; others
        // keep their current bitmap.
        launch(Dispatchers.IO) {
            bitmapLock.withLock {
                for (shape in images) {
                    shape.defaultBitmap?.let {
                        val wrapped = settings!!.renderIcon(activity, BitmapDrawable(it), shape.key, shape.title)
                        shape.bitmap = ShareUtils.buildIcon(wrapped, activity)
                    }
                }
            }
        }.invokeOnCompletion { ThemeActionHandler(this, 3).invoke(it) }
    }

    /**
     * Only the two known ids change states[0]; any other id leaves it unchanged, but bitmaps are
     * still reloaded.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        when (id) {
            2131361932 -> settings!!.states[0] = true
            2131362401 -> settings!!.states[0] = false
        }
        loadBitmaps()
    }
}
