/*
 * Shows one page of the owner's shapeItems, columns times rows cells per page, as radio buttons
 * carrying each shape's icon and name. Each button stores its item in its tag and gets a
 * ShapeCheckedListener. When a shape is picked, that listener updates the owner's settings and
 * selection. The button of the owner's selectedIndex is re-checked and handed to the owner on
 * bind, so a later pick can uncheck it.
 */
package app.store2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import binding.ShapeViewHolder

class ShapePagerAdapter(private val owner: ShapeSelectionFragment) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    var page = 0
    override fun getItemCount(): Int {
        // Gives a full page or the remainder. For example, with 3 columns and 2 rows there are 6
        // per page; with 14 items, page 2 gets min(6, 14 - 12) = 2 cells.
        return Math.min(owner.columns * owner.rows, owner.shapeItems.size - owner.columns * owner.rows * page)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val h = holder as CardViewHolder
        val layoutParams = h.itemView.layoutParams
        val metrics = owner.dm
        // Cells are a quarter of 90% of the screen width and 10% taller than wide. On a 1080-pixel
        // screen that is 243 by 267.
        layoutParams.width = (metrics.widthPixels * 0.9 / 4).toInt()
        layoutParams.height = (layoutParams.width * 1.1f).toInt()

        h.itemView.layoutParams = layoutParams


        // Converts the position within the page to an index in the full shapeItems list.
        val pageOffset = page * owner.columns * owner.rows
        val card = h.card

        val text = card.radioButton
        val button = card.radioButton
        val shapeItems = owner.shapeItems

        text.text = shapeItems[pageOffset + position].name
        if (pageOffset + position == owner.selectedIndex) {
            button.isChecked = true
            owner.selectedButton = button
        }

        var icon = shapeItems[pageOffset + position].icon
        // The item's own drawable comes first, then its resource code if positive, then the
        // default shape drawable.
        if (icon == null && shapeItems[pageOffset + position].code > 0) {
            icon = AppCompatResources.getDrawable(owner.context!!, shapeItems[pageOffset + position].code)
        }
        if (icon == null) {
            icon = owner.resources.getDrawable(R.drawable.shape_default)
        }
        // The icon is 45% of the cell width: 109 pixels for a 243-pixel cell.
        val iconSize = (layoutParams.width * 0.45).toInt()
        icon!!.setBounds(0, 0, iconSize, iconSize)
        button.setCompoundDrawables(null, icon, null, null)

        button.tag = shapeItems[pageOffset + position]
        button.setOnCheckedChangeListener(ShapeCheckedListener(this, owner, pageOffset, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(owner.activity),
            R.layout.icon_shape_item, parent, false) as ShapeViewHolder
        val view = binding.root
        val holder = CardViewHolder(view)
        holder.card = binding
        return holder
    }
}
