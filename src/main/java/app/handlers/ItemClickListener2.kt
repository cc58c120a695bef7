package app.handlers

import android.content.Intent
import android.view.View
import app.jalrovik.handlers.IconItemHolder
import app.studio.ui.DecorationAdapter
import app.studio.ui.DecorationViewHolder
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig

/**
 * Taps of the icon studio's lists. A pack of the pack list opens the editor on it (extra "config",
 * its title, as the New button's Intent carries an empty one); kind 3, the decoration list's add
 * button, asks the list to add a decoration at its last row.
 */
class ItemClickListener2 private constructor(private val kind: Int, private val target: Any, private val arg: Any?) : View.OnClickListener {

    constructor(holder: IconItemHolder, config: IconConfig) : this(0, holder, config)

    constructor(kind: Int, adapter: DecorationAdapter, holder: DecorationViewHolder) : this(kind, adapter as Any, holder as Any?)

    override fun onClick(v: View) {
        when (kind) {
            3 -> {
                val adapter = target as DecorationAdapter
                val position = (arg as DecorationViewHolder).bindingAdapterPosition
                adapter.selectedPosition = position
                adapter.onItemClick(position)
            }
            else -> {
                val activity = (target as IconItemHolder).owner.activity
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("config", (arg as IconConfig).title)
                activity.startActivity(intent)
            }
        }
    }
}
