/*
 * Handles list row clicks by pairing an owner, a data object and a row position with an integer
 * type that picks the branch. Type 0 toggles the single selected icon decoration in a picker and
 * refreshes the old and new rows. Type 1 either applies a wallpaper whose preview is loaded or
 * starts its download and a full-size image load. Every other type passes the click on to a
 * Launcher from a folder layout.
 */
package app.customization

import android.view.View
import app.adapter.MultiCallback
import app.handlers.DownloadProgressListener
import app.handlers.WallpaperPreviewCallback
import com.android.customization.model.decorator.IconDecOption
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.folder.FolderSuperLayout
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.welrovan.theme.store.WallpaperSetActivity
import download.ImageDownloader
import themeinfo.ThemeWallpaperInfo
import wallpaperadapter.HeaderItemHolder
import wallpaperadapter.PreviewViewHolder
import wallpaperadapter.WallpaperHeaderAdapter

class TaggedClickListener : View.OnClickListener {
    @JvmField val owner: Any
    @JvmField val data: Any
    @JvmField val position: Int
    @JvmField val type: Int

    constructor(c: IconDecorAdapter, d1: IconDecOption, b: Int) {
        type = 0
        owner = c
        data = d1
        position = b
    }

    constructor(owner: Any, position: Int, data: Any, type: Int) {
        this.owner = owner
        this.position = position
        this.data = data
        this.type = type
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val adapter = owner as IconDecorAdapter
                val activity = adapter.picker
                val currentlySelectedDecOption = activity.selectedOption
                // The old selection's index is read before the selection changes, so the row that
                // lost it can be refreshed; with no selection it is -1.
                val previousSelectionIndex =
                    currentlySelectedDecOption?.let { activity.options.indexOf(it) } ?: -1
                val collectedOptions = activity.selectedOptions
                val item = data as IconDecOption
                // An identity check: clicking another option makes it the only selected one, while
                // clicking the selected one clears the selection and saves the empty list through
                // the provider.
                if (activity.selectedOption !== item) {
                    activity.selectedOption = item
                    collectedOptions.clear()
                    collectedOptions.add(item)
                    IconDecoratorController.notifyOptionsChanged(activity)
                } else {
                    activity.selectedOption = null
                    collectedOptions.clear()
                    val availableDecorationOptions = activity.decorProvider
                    val callback = MultiCallback(activity, 1)
                    availableDecorationOptions.saveOptions(collectedOptions, callback)
                }
                // With no previous selection the index is -1, and row 0 is refreshed.
                adapter.notifyItemChanged(maxOf(previousSelectionIndex, 0))
                // For old index 2 and clicked position 5, rows 2 and 5 are refreshed; clicking the
                // selected row refreshes that row twice.
                adapter.notifyItemChanged(position)
            }
            1 -> {
                val s = owner
                // Nothing happens unless the adapter has a listener, and that listener must be a
                // WallpaperDetailPagerActivity.
                if ((s as WallpaperHeaderAdapter).listener != null) {
                    val download = (data as HeaderItemHolder).binding.downloadButton
                    val detailActivity = s.listener as WallpaperDetailPagerActivity
                    val wallpaperUrl = (detailActivity.wallpaperList
                        .get(position) as ThemeWallpaperInfo).url
                    // The holder is looked up at this row's adapter position in the RecyclerView
                    // that is the pager's first child.
                    val holder = (detailActivity.binding.wallpaperPager.getChildAt(0) as RecyclerView)
                        .findViewHolderForAdapterPosition(position) as PreviewViewHolder
                    val downloadBtn = holder.previewItem
                    downloadBtn?.let {
                        // A loaded preview goes straight to the set-wallpaper screen; otherwise
                        // the download button is put in state 1, the loading view is shown (0 is
                        // View.VISIBLE), and the file download and the image load start together.
                        if (it.loaded) {
                            WallpaperSetActivity.startSetWallpaper(
                                detailActivity,
                                detailActivity.wallpaperList.get(position) as ThemeWallpaperInfo
                            )
                        } else {
                            download.setState(1)
                            downloadBtn.binding.loadingView.visibility = 0
                            ImageDownloader.download(
                                wallpaperUrl,
                                DownloadProgressListener(detailActivity, download, downloadBtn)
                            )
                            // Int.MIN_VALUE is Glide's original-size marker, so the image loads at
                            // full size, with the current preview drawable kept as the placeholder
                            // meanwhile.
                            Glide.with(detailActivity).load(wallpaperUrl)
                                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                                .listener(
                                    WallpaperPreviewCallback(
                                        holder,
                                        download,
                                        detailActivity,
                                        position
                                    )
                                )
                                .placeholder(downloadBtn.binding.previewImage.drawable)
                                .into(downloadBtn.binding.previewImage)
                        }
                    }
                }
            }
            else -> {
                // Only a Launcher context gets the click; with the swiper closed, a click on the
                // adapter's last row, such as position 5 of 6 items, is passed on with the parent
                // view, and any other click with the clicked view.
                val v1 = owner as FolderSuperLayout
                if (v1.context is Launcher) {
                    if (!v1.swiperOpen && position == (data as FolderSuperLayout.SuperFolderRvAdapter).itemCount - 1) {
                        (v1.context as Launcher).onClick(v1.parent as View)
                    } else {
                        (v1.context as Launcher).onClick(v)
                    }
                }
            }
        }
    }
}
