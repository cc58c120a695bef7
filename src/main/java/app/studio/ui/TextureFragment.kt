/*
 * Builds the bottom sheet that edits a texture: its on/off state, rotation, random rotation,
 * scale, opacity, target layers, fill color and image. onCreateView loads the texture's current
 * values into each control, then attaches listeners that write changes back and call
 * applyIconChanges. The image list holds twenty built-in textures plus the folder files delivered
 * by the view model's files. texture is lateinit and must be set before the view is created.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormBinding
import com.galnerel.edit.studio.R
import com.galnerel.edit.studio.bean.Texture
import app.handlers.ClickHandler
import app.handlers.ThemeActionHandler
import helpers.applyIconChanges

class TextureFragment : BaseBottomSheetFragment() {
    lateinit var binding: FormBinding
    lateinit var texture: Texture
    private lateinit var viewModel: IconFolderViewModel
    /**
     * Built-in textures are named items with resource id 0, the same form as the folder files
     * added later.
     */
    private val textures: List<OptionsItem> = arrayListOf("texture01", "texture02", "texture03",
        "texture04", "texture05", "texture06", "texture07", "texture08", "texture09", "texture10",
        "texture11", "texture12", "texture13", "texture14", "texture15", "texture16", "texture17",
        "texture18", "texture19", "texture20").map { OptionsItem(it, 0) }
    /**
     * A tap gives the tapped item (built-in or from the folder) to ThemeActionHandler, which makes
     * its name the texture type.
     */
    private val textureAdapter: TextureImageAdapter = TextureImageAdapter(this, ThemeActionHandler(this, 8))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.form,
            container, false
        )

        val factory = ViewModelFactory(requireActivity().application, "texture")
        // ViewModelProvider scopes the view model to this fragment, so the same instance comes
        // back when the view is recreated.
        viewModel = ViewModelProvider(this, factory)[IconFolderViewModel::class.java]

        binding.d.isChecked = texture.enabled
        binding.d.setOnCheckedChangeListener({ _: CompoundButton?, isChecked: Boolean ->
            texture.enabled = isChecked

            requireContext().applyIconChanges()
        })

        // One listener serves the rotation, scale and opacity sliders.
        val seekBarListener = SeekBarListener { newProgress: Int, tag: String? ->
            when (tag) {
                "rotation" -> texture.rotation = newProgress.toFloat()
                "scale" -> texture.scale = newProgress / 100f - 0.5f
                "opacity" -> texture.fill.opacity = newProgress.toFloat()
            }
            requireContext().applyIconChanges()
        }

        // Start values invert seekBarListener. Rotation 45 gives progress 45. Scale 1.0 gives (1.0
        // + 0.5) * 100 = 150, and 150 / 100 - 0.5 = 1.0. Scale -0.5 gives 0. toInt drops
        // fractions, so scale 0.254 comes back as 0.25.
        binding.a.binding.seekBar.progress = texture.rotation.toInt()
        binding.h.binding.seekBar.progress = ((texture.scale + 0.5f) * 100).toInt()
        binding.e.binding.seekBar.progress = texture.fill.opacity.toInt()

        // If no R.id.cell_input view is found, ?.apply skips this block and random rotation gets
        // no listener.
        binding.a.findViewById<CompoundButton>(R.id.cell_input)?.apply {
            isChecked = texture.randomRotation
            setOnCheckedChangeListener { _, checked ->
                texture.randomRotation = checked
                requireContext().applyIconChanges()
            }
        }

        // Bit 0x1 targets the foreground, bit 0x100 the background.
        binding.f.isChecked = (texture.target and 1) > 0
        // Each bit toggles on its own: target 0x101 unchecked here becomes 0x100, and 0x100
        // checked becomes 0x101.
        binding.f.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            texture.target =
                if (isChecked)
                    texture.target or 1
                else
                    texture.target and 1.inv()

            requireContext().applyIconChanges()
        }

        binding.g.isChecked = (texture.target and 0x100) > 0
        binding.g.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            texture.target =
                if (isChecked)
                    texture.target or 0x100
                else
                    texture.target and 0x100.inv()

            requireContext().applyIconChanges()
        }

        binding.a.listener = seekBarListener
        binding.h.listener = seekBarListener
        binding.e.listener = seekBarListener

        binding.j.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // No list is submitted here; the built-in textures reach the adapter only through
        // replaceItems in the observer below.
        binding.j.adapter = textureAdapter

        // The swatch is painted once, from the first hex code; parseColor throws on an unparsable
        // string.
        binding.b.setBackgroundColor(Color.parseColor(texture.fill.hexCode[0]))
        binding.b.setOnClickListener {
            ColorEditBottomSheet().apply {
                colorInfo = texture.fill
            }.show(childFragmentManager, "ColorEditBottomSheetFragment")
        }

        // Picks an image and imports it as a texture (TextureImportAction).
        binding.i.setOnClickListener(ClickHandler(this, 18))

        binding.c.isChecked = texture.fillColor
        binding.c.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            texture.fillColor = isChecked

            requireContext().applyIconChanges()
        }

        viewModel.files.observe(viewLifecycleOwner, FunctionObserver { list: Any? ->
            (list as? List<OptionsItem>)?.let {
                val newTextures = ArrayList<OptionsItem>()
                for (item in it)
                    // Folder files (icon_studio/texture) are named by their file name and carry no
                    // resource id.
                    newTextures.add(OptionsItem(item.name, 0))

                textureAdapter.replaceItems(textures, newTextures)
            }
        })

        return binding.root
    }
}
