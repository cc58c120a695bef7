/*
 * Builds the bottom sheet that edits one decoration and reorders the list of decorations.
 * onCreateView inflates the layout, sets up a horizontal list of the decorations with tap, delete
 * and drag handling, and then calls setupControls. setupControls loads the decoration's values
 * into the controls and attaches listeners that write each change back. The global, decorations
 * and decoration fields are lateinit and must be assigned before the view is created. Folder
 * images reach the image picker through the view model's files, which are observed after
 * setupControls has created the image adapter.
 */
package app.studio.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SettingsBindingBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galnerel.edit.studio.R
import com.galnerel.edit.studio.bean.Decoration
import com.galnerel.edit.studio.bean.Global
import app.handlers.ClickHandler
import helpers.applyIconChanges
import iconpack.IconRepository

class DecorationFragment : BaseBottomSheetFragment() {
    lateinit var binding: SettingsBindingBase
    lateinit var global: Global
    lateinit var decorations: ArrayList<Decoration>
    /**
     * The single entry that every control in setupControls reads and writes.
     */
    lateinit var decoration: Decoration
    lateinit var picker: IconRepository
    private lateinit var decorationAdapter: DecorationImageAdapter
    lateinit var decorationListAdapter: DecorationAdapter
    private lateinit var viewModel: IconFolderViewModel
    /**
     * Built-in decorations carry their drawable ids, while folder images are added later with id
     * 0.
     */
    private val decorationItems: ArrayList<OptionsItem> =
        arrayListOf(
            OptionsItem("decoration01", R.drawable.decoration01),
            OptionsItem("decoration02", R.drawable.decoration02),
            OptionsItem("decoration03", R.drawable.decoration03),
            OptionsItem("decoration04", R.drawable.decoration04),
            OptionsItem("decoration05", R.drawable.decoration05),
            OptionsItem("decoration06", R.drawable.decoration06)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the view has no View parent yet, the method returns before looking up the bottom
        // sheet behaviour.
        val parent = view.parent as? View ?: return
        BottomSheetBehavior.from(parent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.settings,
            container, false)

        val factory = ViewModelFactory(requireActivity().application, "decoration")
        // ViewModelProvider scopes the view model to this fragment, so the same instance comes
        // back when the view is recreated.
        viewModel = ViewModelProvider(this, factory)[IconFolderViewModel::class.java]

        binding.e.apply {
            val items = decorations
            val ctx = context
            // The adapter gets this copy, while the select, delete and drag handlers hold items
            // itself, so a drag moves the entry in both lists to keep positions matching.
            val newDecorations = ArrayList(items)
            // A tap selects a decoration (or adds one on the last row); delete removes it from both
            // lists.
            val onSelect = DecorationSelectListener(this, items, this@DecorationFragment)
            val onDeleteClick = DecorationDeleteAction(this, items, this@DecorationFragment)

            decorationListAdapter = DecorationAdapter(this@DecorationFragment, ctx, newDecorations, onSelect, onDeleteClick)
            layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            adapter = decorationListAdapter

            val callback = DecorationDragCallback(decorationListAdapter, items, this@DecorationFragment)
            val helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(this)
        }

        // This call must come before the observer below, because setupControls creates
        // decorationAdapter and the observer's callback uses it.
        setupControls()

        viewModel.files.observe(viewLifecycleOwner, FunctionObserver { resultValue ->
            (resultValue as? List<OptionsItem>)?.let {
                val newDecorations = ArrayList<OptionsItem>()
                for (`object` in it)
                    newDecorations.add(OptionsItem(`object`.name, 0))

                decorationAdapter.replaceItems(decorationItems, newDecorations)
            }
        })

        return binding.root
    }

    fun setupControls() {
        // Every listener in this method writes the decoration or global setting and then calls
        // applyIconChanges, so the preview follows each change.
        binding.k.isChecked = global.shuffle_decoration
        binding.k.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            global.shuffle_decoration = isChecked

            requireContext().applyIconChanges()
        }

        // One listener serves the rotation, scale, opacity and offset sliders.
        val seekBarListener = SeekBarListener { newProgress: Int, tag: String? ->
            when (tag) {
                "rotation" -> decoration.rotation = ((newProgress - 180).toFloat())
                "scale" -> decoration.scale = ((50f + newProgress) / 100f)
                "opacity" -> decoration.opacity = newProgress.toFloat()
                "X" -> decoration.offset.dx = ((newProgress - 50f) / 100f)
                "Y" -> decoration.offset.dy = ((newProgress - 50f) / 100f)
            }

            requireContext().applyIconChanges()
        }

        // Each start value inverts the mapping in seekBarListener. Rotation -90 gives progress 90,
        // and 90 - 180 = -90. Scale 1.2 gives 70, and (50 + 70) / 100 = 1.2. Offset dx -0.2 gives
        // 30, and (30 - 50) / 100 = -0.2. toInt drops fractions, so scale 1.234 comes back as
        // 1.23.
        binding.b.binding.seekBar.progress = decoration.rotation.toInt() + 180
        binding.m.binding.seekBar.progress = (decoration.scale * 100f - 50f).toInt()
        binding.h.binding.seekBar.progress = decoration.opacity.toInt()
        binding.f.binding.seekBar.progress = (50f + decoration.offset.dx * 100f).toInt()
        binding.g.binding.seekBar.progress = (50f + decoration.offset.dy * 100f).toInt()

        // Bit 0x100 targets the background, bit 0x1 the foreground.
        binding.j.isChecked = (decoration.target and 0x100) > 0
        // Setting or clearing one bit leaves the other bits as they are: target 0x101 unchecked
        // here becomes 0x1, and 0x1 checked becomes 0x101.
        binding.j.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            decoration.target =
                if (isChecked)
                    decoration.target or 0x100
                else
                    decoration.target and 0x100.inv()

            requireContext().applyIconChanges()
        }

        binding.i.isChecked = (decoration.target and 1) > 0
        binding.i.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            decoration.target =
                if (isChecked)
                    decoration.target or 1
                else
                    decoration.target and 1.inv()

            requireContext().applyIconChanges()
        }

        // Only displaymode 1 shows as checked; any other value shows as unchecked, and unchecking
        // writes 0.
        binding.a.isChecked = decoration.displaymode == 1
        binding.a.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            decoration.displaymode =
                if (isChecked)
                    1
                else
                    0

            requireContext().applyIconChanges()
        }

        binding.b.listener = seekBarListener
        binding.m.listener = seekBarListener
        binding.h.listener = seekBarListener
        binding.f.listener = seekBarListener
        binding.g.listener = seekBarListener

        binding.l.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // A tap gives the tapped item (built-in or from the folder) to s_2, which sets it on the
        // decoration.
        decorationAdapter = DecorationImageAdapter(this, androidx.lifecycle.s_2(this, 1))
        // The image list starts with the built-in decorations only, and folder images arrive later
        // through the observer in onCreateView.
        decorationAdapter.submitList(decorationItems)
        binding.l.adapter = decorationAdapter

        binding.d.isChecked = decoration.fillColor
        binding.d.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            decoration.fillColor = isChecked

            requireContext().applyIconChanges()
        }
        // The swatch is painted once, from the first hex code. parseColor throws
        // IllegalArgumentException on an unparsable string, and an empty hexCode list throws on
        // index 0.
        binding.c.setBackgroundColor(Color.parseColor(decoration.fill.hexCode[0]))
        binding.c.setOnClickListener {
            ColorEditBottomSheet().apply {
                colorInfo = decoration.fill
            }.show(childFragmentManager, "ColorEditBottomSheetFragment")
        }
        // Picks an image and imports it as a decoration (ImageResultCallback).
        binding.n.setOnClickListener(ClickHandler(this, 16))
    }
}
