/*
 * Handles three click actions on the launcher: 0 tidies the current workspace page, 1 shows a
 * dialog, and any other action posts a Folder$8 task after Launcher.SCALE_ANIMATION_DELAYED.
 * Action 0 alternates on the flag Launcher.accessHasCardSort(owner)[0]. When the flag is true, the
 * next click calls tidyByShakeLeftUp and clears it. Otherwise the page's icons, folders and
 * shortcut-style widgets are pushed toward its last free cells, and the flag is set.
 */
package com.welrovan.os14.launcher

import android.view.View
import android.widget.Toast
import com.welrovan.os14.launcher.dialog.MaterialDialog
import com.welrovan.os14.widget.ShortcutStyleWidgetView

class LauncherClickListener(val owner: Launcher,
        val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                if (owner.mOverviewDragPageTip.visibility == View.VISIBLE) {
                    if (Launcher.accessHasCardSort(owner)[0]) {
                        owner.mWorkspace.tidyByShakeLeftUp()
                        Launcher.accessHasCardSort(owner)[0] = false
                    } else {
                        // This is the page at mCurrentPage. A null child, or a container of
                        // another type, skips the move but still sets the flag below.
                        var cellLayout = owner.mWorkspace.getChildAt(owner.mWorkspace.mCurrentPage) as CellLayout?
                        if (cellLayout != null && cellLayout.shortcutsAndWidgets is ShortcutAndWidgetContainer) {
                            val result = cellLayout!!.findCellForSpan(1, 1, null) //查找该页上的空白，如果该页存满则提示。
                            if (!result) {
                                Toast.makeText(owner.mWorkspace.mLauncher, R.string.tidy_no_more_space, Toast.LENGTH_SHORT)
                                        .show()
                            } else {
                                // delay, staggerOffset and offset feed animateChildToPosition.
                                // staggerOffset grows by offset for each moved child, and offset
                                // shrinks by 10% each time, so the first four moves start at 0,
                                // 30, 57 and 81.
                                val delay = 150
                                var staggerOffset = 0
                                var offset = 30f
                                val views = cellLayout!!.getAllChildInReadingOrder()
                                for (i in views.size - 1 downTo 0) {
                                    val child = views[i]
                                    if (child is BubbleTextView || child is FolderIcon || child is ShortcutStyleWidgetView) {
                                        val coords = IntArray(2)
                                        coords[0] = -1
                                        coords[1] = -1
                                        val lp = child.getLayoutParams() as CellLayout.LayoutParams
                                        val itemInfo = child.tag as ItemInfo

                                        val spanX = itemInfo.spanX
                                        val spanY = itemInfo.spanY

                                        // Search for the last free cell, scanning from the bottom-right corner
                                        val occupied: Array<BooleanArray> = cellLayout!!.mOccupied
                                        // X is one past the highest origin column, and Y is the
                                        // highest origin row, at which a spanX by spanY block
                                        // still fits. For example, on a 4x5 grid a 2x1 item gives
                                        // X = 3 and Y = 4.
                                        val X = cellLayout!!.mCountX - (spanX - 1)
                                        var Y = cellLayout!!.mCountY - (spanY - 1) - 1
                                        var found: Boolean = false
                                        while (Y >= 0 && !found) {
                                            for (x in X - 1 downTo 0) {
                                                var passed = true
                                                // One occupied cell rejects the block: the break
                                                // leaves only the j loop, but passed stays false.
                                                for (i in 0 until spanX) {
                                                    for (j in 0 until spanY) {
                                                        if (occupied[x + i][Y + j]) {
                                                            passed = false
                                                            break
                                                        }

                                                    }
                                                }
                                                if (passed) {
                                                    coords[0] = x
                                                    coords[1] = Y
                                                    found = true
                                                    break
                                                }
                                            }

                                            Y--
                                        }
                                        // If no block was found, coords stay -1, moveIndex becomes
                                        // negative, and the child is left where it is.
                                        val cellX = coords[0]
                                        val cellY = coords[1]
                                        // Reading-order index is row * mCountX + column; for
                                        // example, cell (1, 2) on 4 columns is 9.
                                        val moveIndex = cellY * cellLayout!!.mCountX + cellX
                                        val currIndex = lp.cellY * cellLayout!!.mCountX + lp.cellX
                                        // Only moves that go later in reading order are made, so
                                        // an item already at or past its target stays.
                                        if (moveIndex >= 0 && moveIndex > currIndex) {
                                            cellLayout!!.animateChildToPosition(child, cellX, cellY, delay, staggerOffset, true, true)
                                            staggerOffset = (staggerOffset + offset).toInt()
                                            itemInfo.requiresDbUpdate = true
                                            offset = (offset * 0.9).toFloat()
                                        }
                                    }
                                }
                                // Children flagged with requiresDbUpdate are written back in one
                                // call, after all animations have been started.
                                owner!!.mWorkspace.updateItemLocationsInDatabase(cellLayout)
                            }
                        }
                        // This is set whenever this branch runs, even when the page was full or
                        // could not be read, so the next click takes the tidyByShakeLeftUp path.
                        Launcher.accessHasCardSort(owner)[0] = true
                    }
                }
            }
            1 -> {
                // The dialog has a title and a message; its single positive button has the
                // R.string.cancel label and a DismissDialogClickListener.
                val dialog: MaterialDialog = MaterialDialog(owner)
                dialog.setTitle(R.string.no_think_app)
                dialog.setMessage(R.string.no_think_app_message)
                dialog.setPositiveButton(R.string.cancel, DismissDialogClickListener(dialog, 1))
                dialog.show()
            }
            else -> {
                // A new Folder$8 instance is built on each click before it is posted.
                val runnable = `Folder$8`(this,10)
                val window = owner.getWindow()
                val decorView = window.decorView
                val handler = decorView.handler
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
        }
    }
}
