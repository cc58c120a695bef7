package settings

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/**
 * A list of settings rows: the repository's items, each mapped to a row view and shown in order
 * (ThemeDispatchRunnable 14 reloads it).
 */
class SettingsView(context: Context, @JvmField val repository: Repository, @JvmField val itemMapper: ItemMapper) :
    LinearLayout(context) {

    fun interface Repository {
        fun loadItems(context: Context): List<Any?>
    }

    fun interface ItemMapper {
        fun map(items: List<Any?>): List<View>
    }

    fun showItems(rows: List<View>) {
        removeAllViews()
        rows.forEach { addView(it) }
    }
}
