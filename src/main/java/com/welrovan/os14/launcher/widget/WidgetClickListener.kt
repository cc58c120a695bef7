/*
 * Routes clicks from several unrelated screens through one listener: the constructor stores an
 * integer kind and two untyped slots, and onClick casts the slots to what that kind expects, so a
 * wrong pairing fails only when the view is clicked.
 */
package com.welrovan.os14.launcher.widget

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import apps.AppItem
import com.welrovan.os14.launcher.LauncherApplication
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment
import com.welrovan.theme.store.ThemeDownloadActivity
import app.studio.ui.DecorationViewHolder
import app.studio.ui.DecorationAdapter
import app.iconpicker.IconPickerFragment
import app.handlers.PrimeRateHost
import app.handlers.ThemeActivityHolder
import model.ThemeInfo
import app.settings.ui.WifiOnlyDialogFragment

class WidgetClickListener : View.OnClickListener {
    constructor(kind: Int, target: Any?, arg: Any?) {
        this.kind = kind
        this.target = target
        this.arg = arg
    }

    val kind: Int
    val target: Any?
    val arg: Any?
    override fun onClick(view: View) {
        var adapterPosition: Int
        when (kind) {
            0 -> NewComposeWidgetView.onImageViewClick(
                target as ImageView,
                arg as NewComposeWidgetView
            )
            1 -> {
                val holder = target as ThemeActivityHolder
                val app = holder.activity.application
                // When the application offers the rate dialog and shows it, the click stops there;
                // a PrimeRateHost that is not a LauncherApplication throws on the cast.
                if (app is PrimeRateHost &&
                    (app as LauncherApplication).showPrimeRateDialog(holder.activity)
                ) {
                    return
                }
                val entity = arg as ThemeInfo
                // Downloaded themes go to e_2.d0; others open ThemeDownloadActivity with the
                // ThemeInfo under the "theme_data" extra.
                if (entity.isDownloaded) {
                    com.bumptech.glide.e_2.d0(holder.activity, entity)
                } else {
                    val intent = Intent(holder.activity, ThemeDownloadActivity::class.java)
                    intent.putExtra("theme_data", entity)
                    // Assigning flags replaces any flags the intent already had.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    holder.activity.startActivity(intent)
                }
            }
            2 -> {
                val fragment = target as WifiOnlyDialogFragment
                val checkBox = arg as CheckBox
                fragment.wifiOnlyChecked = checkBox.isChecked
            }
            3 -> {
                adapterPosition = (this.target as ColorIconEditBottomDialogFragment.ShapeAdapter.ShapeViewHolder).getAdapterPosition()
                // NO_POSITION means the holder is no longer bound to a row, so the tap is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val shapeAdapter = arg as ColorIconEditBottomDialogFragment.ShapeAdapter?
                    val oldPosition = shapeAdapter!!.selectedPosition
                    shapeAdapter.selectedPosition = adapterPosition
                    // Both the old and the new row are redrawn; selecting 5 while 2 was selected
                    // notifies rows 2 and 5, and tapping the selected row notifies it twice.
                    shapeAdapter.notifyItemChanged(oldPosition)
                    shapeAdapter.notifyItemChanged(shapeAdapter.selectedPosition)
                    shapeAdapter.onShapeClick(shapeAdapter.shapes[adapterPosition])
                }
            }
            4 -> {
                adapterPosition = (arg as DecorationViewHolder).bindingAdapterPosition
                val adapter = target as DecorationAdapter
                adapter.selectedPosition = adapterPosition
                // Redraws every row so the previous selection clears without tracking its
                // position.
                adapter.notifyDataSetChanged()
                adapter.onItemClick(adapter.selectedPosition)
            }
            else -> {
                val dialog = this.target as IconPickerFragment
                // The selected AppItem is delivered before the picker closes.
                dialog.onItemSelected.invoke(this.arg as AppItem)
                dialog.dismiss()
            }
        }
    }

}
