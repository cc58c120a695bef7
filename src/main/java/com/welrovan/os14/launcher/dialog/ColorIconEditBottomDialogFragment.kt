package com.welrovan.os14.launcher.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.f
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrovan.os14.launcher.LauncherModel
import com.welrovan.os14.launcher.R

class ColorIconEditBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Grid adapter for the icon shapes; a tapped option is passed to onShapeClick.
     */
    class ShapeAdapter(
        val shapes: List<IconShapeOption>,
        val onShapeClick: (IconShapeOption) -> Unit
    ) : RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder>() {
        /**
         * -1 matches no position, so no shape is highlighted until this is set.
         */
        var selectedPosition = -1

        override fun getItemCount(): Int = shapes.size

        override fun onBindViewHolder(holder: ShapeViewHolder, position: Int) {
            holder.bind(shapes[position], position == selectedPosition)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShapeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_icon_shape, parent, false)
            return ShapeViewHolder(view)
        }
    }

    inner class ShapeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.findViewById<RecyclerView>(R.id.shapeRecyclerView).apply {
                // Four columns, so the twelve options below fill three rows.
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
                // With no icon pack config the tap changes nothing and the theme is not refreshed.
                if (iconPackConfig != null) {
                    // Replaces any earlier shapes with a one-element list, so only the tapped
                    // shape applies.
                    iconPackConfig.iconShapes = arrayOf(f.G(shapeOption.shapeType)).toList()
                    // 0 means no check button is chosen yet; a choice already made is kept.
                    if (colorIconCheckButtonId == 0) {
                        colorIconCheckButtonId = R.id.checkShape
                    }
                    // Runs only after the config has changed.
                    updateTheme()
                }
            })
        }
    }

    inner class TabPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Three pages: colour, shape and decoration, matching view types 0 to 2.
         */
        override fun getItemCount(): Int = 3

        // Each page uses its position as its view type.
        override fun getItemViewType(position: Int): Int = position

        // Pages set up their content when they are created.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any other view type throws; getItemCount keeps positions inside 0 to 2.
            return when (viewType) {
                0 -> ColorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.page_icon_color, parent, false))
                1 -> ShapeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.page_icon_shape, parent, false))
                2 -> DecorationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.page_icon_decoration, parent, false))
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    // Runs in the background coroutine started from onDismiss.
    private fun applyAdaptedIcon(adaptedIcon: Drawable?) {
        // Workspace items and the all-apps list both receive the same adaptedIcon, which may be
        // null.
        for (info in LauncherModel.sBgDataModel.workspaceItems) {
            applyIcon(info, launcher.model.mIconCache, adaptedIcon)
        }
        for (info in launcher.model.mBgAllAppsList.data) {
            applyIcon(info, launcher.model.mIconCache, adaptedIcon)
        }
    }
}
