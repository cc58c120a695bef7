/*
 * Bottom sheet that edits a Background. It inflates a layout with four seekbars and seeds them
 * from the background's rotation, x offset, y offset and size. One RoleHolder serves as the
 * listener for all four seekbars, and a horizontal grid shows the shape items. The background
 * field must be assigned before the sheet is shown, because onCreateView reads it.
 */
package app.studio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SeekbarRecyclerBinding
import app.changeicon.RoleHolder
import app.shapes.ShapeItem
import com.galnerel.edit.studio.bean.Background

class BackgroundFragment :
    BaseBottomSheetFragment(
    ) {
    lateinit var binding: SeekbarRecyclerBinding
    lateinit var background: Background
    /**
     * onCreateView fills this list in shapeNames order, and ShapeAdapter reads it for its item
     * count and for each row.
     */
    val shapeItems = ArrayList<ShapeItem>()
    val adapter = ShapeAdapter(this)
    /**
     * Each of the 29 names is passed to com.bumptech.glide.f.G, and only non-null results are
     * added to shapeItems.
     */
    val shapeNames = arrayListOf(
        "circle",
        "squircle",
        "ios_roundsq",
        "teardrop",
        "hexagon",
        "amber",
        "stamp",
        "octagon",
        "lemon",
        "hive",
        "round_pentagon",
        "round_rectangle",
        "heart",
        "star",
        "shape1",
        "shape2",
        "shape3",
        "shape4",
        "shape5",
        "shape6",
        "shape7",
        "shape8",
        "shape9",
        "shape10",
        "shape11",
        "shape12",
        "shape13",
        "shape14",
        "shape15"
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SeekbarRecyclerBinding.inflate(inflater, container, false)
        val callback = RoleHolder(this, 26)
        with(binding.firstSeekbar) {
            // Inside with, the seekbar is the nearest receiver, so binding means the seekbar's own
            // binding. An unqualified background would resolve to the View's drawable, which is
            // why this@BackgroundFragment is needed. Rotation -30 gives progress 150.
            binding.seekBar.setProgress(this@BackgroundFragment.background.rotation.toInt() + 180)
        }
        val offsetX = 50
        with(binding.secondSeekbar) {
            // The offset is scaled to percent and centred on 50, so dx -0.2 gives 30, within the
            // max of 100.
            binding.seekBar.setProgress((this@BackgroundFragment.background.offset.dx * 100f + offsetX).toInt())
            binding.seekBar.setMax(100)
        }
        val offsetY = 50
        with(binding.thirdSeekbar) {
            binding.seekBar.setProgress((this@BackgroundFragment.background.offset.dy * 100f + offsetY).toInt())
            binding.seekBar.setMax(100)
        }
        with(binding.fourthSeekbar) {
            // Size 0.75 gives progress 75.
            binding.seekBar.setProgress((this@BackgroundFragment.background.size * 100f).toInt())
        }
        binding.firstSeekbar.listener = callback
        binding.fourthSeekbar.listener = callback
        binding.secondSeekbar.listener = callback
        binding.thirdSeekbar.listener = callback
        binding.recyclerView.adapter = adapter
        for (name in shapeNames) {
            val shape = com.bumptech.glide.f.G(name)
            if (shape != null) {
                shapeItems.add(shape)
            }
        }
        // A span count of 2 with horizontal orientation lays the shapes out in two rows that
        // scroll sideways.
        val layoutManager = GridLayoutManager(this.context, 2, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        return binding.root
    }
}
