/*
 * Long-pressing a custom pack row opens a confirmation dialog whose title includes the pack's
 * name. Built-in packs get no dialog.
 */
package app.jalrovik.handlers

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.HomeActivity

/**
 * position is fixed when the row is bound, and the config is looked up again in adapter.items on
 * each long press.
 */
class IconDeleteLongClickListener(
    private val adapter: IconListAdapter,
    private val position: Int,
    private val activity: HomeActivity
) :
    View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // Returning false leaves a built-in pack's long press unconsumed, so it is never offered
        // for deletion.
        if (adapter.items[position].title in HomeActivity.PACK_NAMES) {
            return false
        }

        val context = v.context
        val config = adapter.items[position]
        val host = activity

        // The positive button passes the host activity, context and chosen config to
        // IconConfigClickListener, and the negative button only dismisses the dialog.
        MaterialAlertDialogBuilder(
            context, 2132017567
        ).setTitle("\u5220\u9664 " + config.title).setMessage("\u786e\u5b9a\u8981\u5220\u9664\u8fd9\u4e2a\u56fe\u6807\u5305\u5417\uff1f")
            .setPositiveButton(
                "\u5220\u9664", IconConfigClickListener(
                    host, context, config
                )
            ).setNegativeButton(
                "\u53d6\u6d88", null
            ).show()
        // The long press is consumed, so the tap that ends it does not open the pack under the dialog.
        return true
    }
}
