/*
 * Handles switch toggles in the icon and studio editors, chosen by the type code given at
 * construction. Code 0 either composes the current icon, shrunk to 80 percent, onto a white bitmap
 * and shows it, or puts back the original icon. Codes 1 and above set or clear one bit in a target
 * mask and redraw the preview; the decoration branch also refreshes its list.
 */
package ui.toggle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.CompoundButton
import com.welrovan.editlib.EditInfoActivity
import util.ListUtils
import app.studio.ui.DecorationFragment
import app.studio.ui.GlossyFragment

class ToggleActionListener(val target: Any, val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                val activity = target as EditInfoActivity
                activity.whiteBackground = isChecked
                if (isChecked) {
                    val drawable = activity.iconView.getDrawable()
                    if (drawable is BitmapDrawable) {
                        // The bitmap comes from the image view's drawable; for a StateListDrawable
                        // the current state's drawable is used, and it must be a BitmapDrawable.
                        activity.iconBitmap = (activity.iconView.drawable as BitmapDrawable).getBitmap()
                    } else if (drawable is StateListDrawable) {
                        activity.iconBitmap = (drawable.current as BitmapDrawable).getBitmap()
                    }
                    // The new bitmap copies the icon's size and config; a null config makes the !!
                    // throw.
                    val preBitmap = Bitmap.createBitmap(activity.iconBitmap.width, activity.iconBitmap.height, activity.iconBitmap.config!!)
                    // -1 as an ARGB color is opaque white, so the icon is drawn over a filled
                    // white square.
                    preBitmap.eraseColor(-1)
                    val bgPaint = Paint()
                    bgPaint.color = -12434878
                    bgPaint.isAntiAlias = true
                    val canvas = Canvas(preBitmap)
                    canvas.drawFilter = PaintFlagsDrawFilter(0, 3)
                    canvas.drawARGB(0, 0, 0, 0)
                    canvas.save()
                    val scale = 0.8f
                    val size = activity.iconBitmap.width.toFloat()
                    // Example: a 100-pixel icon scales to 80, so the offset is (100 - 80) / 2 = 10
                    // and the icon covers pixels 10 to 90.
                    val scaledSize = size * scale
                    // center the scaled icon on the white background
                    val w = if (scaledSize < preBitmap.getWidth())
                        ((preBitmap.getWidth().toFloat() - scaledSize) / 2.0f).toInt().toFloat()
                    else
                        1f
                    // The same offset is used on both axes, and it comes from the width.
                    canvas.translate(w, w)
                    canvas.scale(scale, scale)
                    canvas.drawBitmap(activity.iconBitmap, 0.0f, 0.0f, bgPaint)
                    canvas.restore()
                    activity.iconView.setImageBitmap(preBitmap)
                    // The composed bitmap is kept on the activity as well as shown, so later code
                    // can use it.
                    activity.backgroundIcon = preBitmap
                    // Detaches the canvas from the bitmap once drawing is done.
                    canvas.setBitmap(null)
                } else {
                    activity.iconView.setImageBitmap(activity.originalIcon)
                }
            }

            1 -> {
                val fragment = target as DecorationFragment
                // This local target shadows the class's target property, so below it means the int
                // mask, not the fragment.
                val target = fragment.decoration.target
                // Example: mask 6 becomes 7 when checked, and 7 goes back to 6 when unchecked;
                // other bits stay as they were.
                fragment.decoration.target = if (isChecked) target or 1 else target and 1.inv()
                ListUtils.refreshPreview(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }

            else -> {
                val fragment = target as GlossyFragment
                val target = fragment.glossy.target
                // toggle the 0x100 flag of the target mask
                fragment.glossy.target = if (isChecked) target or 0x100 else (target and 0x100.inv())
                ListUtils.refreshPreview(fragment.requireContext())
            }
        }
    }
}
