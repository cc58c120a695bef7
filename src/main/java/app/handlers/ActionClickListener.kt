/*
 * One click listener whose behaviour is picked by the integer action. Target and payload are
 * untyped and are cast inside onClick to whatever that action expects, so a mismatch between
 * action and the objects passed in only fails, with a ClassCastException, when the view is
 * clicked. Actions 0 and 3 open wallpaper setting unless a prime-rate dialog is shown, 1 moves a
 * decoration selection, 2 opens a live wallpaper preview, 4 forwards an options item, 5 returns a
 * theme to the calling activity, and any other value dispatches a clock face.
 */
package app.handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import options.ClockFaceItem
import app.dispatch.DispatcherHolder
import themeinfo.ThemeWallpaperInfo
import app.studio.ui.DecorationImageAdapter
import app.studio.ui.OptionsItem
import app.toolbox.ThemeItemHolder
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.os14.launcher.LauncherApplication
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.welrovan.theme.store.view.WallpaperFeedView
import com.welrovan.toolboxlib.views.ToolboxThemeView
import com.liveeffectlib.preview.PreviewActivity
import com.liveeffectlib.wallpaper.WallpaperItem

class ActionClickListener(val action: Int, val target: Any, val payload: Any) : View.OnClickListener{

    // The index argument is not used; this form always acts as the theme picker (action 5).
    constructor(view: ToolboxThemeView, index: Int, item: ThemeItemHolder) : this(5, view, item)

    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                val t = target as ThemeSearchAdapter
                val app = t.activity.applicationContext
                // The dialog is tried first; the wallpaper-setting screen starts only when the
                // application is not a PrimeRateHost or showPrimeRateDialog returns false.
                if (app !is PrimeRateHost || !(app as LauncherApplication).showPrimeRateDialog(t.activity)) {
                    WallpaperSetActivity.startSetWallpaper(t.activity, payload as ThemeWallpaperInfo)
                }
            }
            1 -> {
                val t = target as ColorIconEditBottomDialogFragment.DecorationAdapter.DecorationViewHolder
                val pos = t.adapterPosition
                // adapterPosition is NO_POSITION while the holder has no bound position, and the
                // click is then ignored.
                if (pos != RecyclerView.NO_POSITION) {
                    val adapter = payload as ColorIconEditBottomDialogFragment.DecorationAdapter
                    val lastSelectedPosition = adapter.selectedPosition
                    adapter.selectedPosition = pos
                    // The old and the new row are both rebound so the highlight moves, e.g. a
                    // selection going from 2 to 5 refreshes rows 2 and 5.
                    adapter.notifyItemChanged(lastSelectedPosition)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    val item = adapter.flattenedItems[pos]
                    adapter.onDecorationClick.invoke(item)
                }
            }
            2 -> {
                PreviewActivity.start((target as LiveWallpaperFeedView).context, payload as WallpaperItem, false)
            }
            3 -> {
                val t = target as WallpaperFeedView
                val app = t.context.applicationContext
                // Same rule as action 0, but the dialog also needs the view's context to be an
                // Activity; otherwise setting starts directly with that context.
                if (app !is PrimeRateHost || t.context !is Activity || !(app as LauncherApplication).showPrimeRateDialog(t.context as Activity)) {
                    WallpaperSetActivity.startSetWallpaper(t.context, payload as ThemeWallpaperInfo)
                }
            }
            4 -> {
                (target as DecorationImageAdapter).listener(payload as OptionsItem)
            }
            5 -> {
                val t = target as ToolboxThemeView
                val intent = Intent()
                // The chosen theme goes back to the activity that started this one through
                // setResult, and this activity then closes.
                intent.putExtra("theme_item", (payload as ThemeItemHolder).item)
                (t.context as Activity).setResult(Activity.RESULT_OK, intent)
                (t.context as Activity).finish()
            }
            else -> {
                // These bare casts act as smart casts, so the next line can read dispatcher and
                // pass payload as a ClockFaceItem.
                target as DispatcherHolder
                this.payload as ClockFaceItem
                this.target.dispatcher.dispatch(this.payload)
            }
        }
    }
}
