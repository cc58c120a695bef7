/*
 * Routes a click to one of many unrelated screens and widgets. The listener keeps an untyped
 * target and an integer action code, and onClick casts the target to the type that code expects
 * before running that code's handler. The pairing of code and target type is a precondition: a
 * mismatched pair throws ClassCastException at click time, and any code other than 0 to 23 falls
 * to the notification-group handler at the end. Most handlers read and write fields of the target
 * directly, so their state is shared with the target's own class. The two photo-frame codes
 * snapshot a surface view, cut a frame shape out of it with a mask bitmap and save PNG files
 * before finishing the activity.
 */
package com.welrovan.os14.draggablegridviewpager

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.service.notification.StatusBarNotification
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.android.wallpaperpicker.WallpaperPickerActivity
import com.example.search.SearchActivity
import com.extra.iconshape.activity.IconShapeSettingActivity
import com.gallery.imageselector.ImageSelectorActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.welrovan.controlcenter.ControlCenterPanel
import com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity
import com.welrovan.os14.blurfilter.TeachingView
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService
import com.welrovan.os14.launcher.util.HelpActivity
import com.welrovan.os14.notificationtoolbar.OverlayService
import com.welrovan.os14.widget.SamsungWeatherClockView
import com.welrovan.os14.widget.flip.FlipWidgetView
import com.welrovan.os14.widget.rahmen.CropPhotoActivity
import com.welrovan.select.activities.ChoseAppsActivity
import com.welrovan.select.activities.SelectAppsActivity
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.MobclickThemeReceiver
import com.welrovan.theme.store.ThemeApplyActivity
import com.welrovan.theme.store.ThemeDownloadActivity
import com.umeng.analytics.MobclickAgent
import com.weather.widget.WidgetWeatherActivity
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.NewCropPhotoActivity

import app.prefs.SharedPrefsManager

import app.widget.core.WeatherData

import app.widget.core.WeatherTask

import app.toast.ToastHelper

import la.FrameEditHolder

import na.BitmapBoundsCalculator

import app.studio.ui.ImagePickerHelper

import app.billing.DismissClickListener

import q6.PreferenceHelper

import app.notification.NotificationGroup
import notification.NotificationItemHolder
import w5.OverlayHolder

import common.BitmapLoader

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date

import musicplayer.MusicControlView

import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity

/** Click listener that runs one of several handlers on [target], chosen by [action]. */
class ClickDispatcher(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {
    /**
     * Only action chooses the branch. The view is read only by codes 14 and 17, which tell buttons
     * apart by its id and throw on a null view.
     */
    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> (target as DraggableGridViewPagerTestActivity).finish()
            1 -> (target as FlipWidgetView).flip()
            2 -> (target as PopupWindow).dismiss()
            // Toggles a theme's favorite state. The count and flag are first reloaded through
            // ThemeUtils, under localKey when onlineId is set and under remoteKey otherwise, so
            // the toggle works from stored values rather than from what the view last showed.
            3 -> {
                val holder = target as ThemeApplyActivity
                val compositeTheme = holder.themeInfo
                if (compositeTheme.onlineId != null) {
                    holder.favoriteCount = ThemeUtils.getFavoriteCount(holder, compositeTheme.localCount, compositeTheme.localKey)
                    holder.isFavorite = ThemeUtils.isFavorite(holder, holder.themeInfo.localKey)
                } else {
                    holder.favoriteCount = ThemeUtils.getFavoriteCount(holder, compositeTheme.remoteCount, compositeTheme.remoteKey)
                    holder.isFavorite = ThemeUtils.isFavorite(holder, holder.themeInfo.remoteKey)
                }
                // Not yet a favorite, so it is added. For example, a stored count of 7 shows 8,
                // saves 8 under the chosen key and copies 8 into the matching count field of
                // themeInfo.
                if (!holder.isFavorite) {
                    ThemeUtils.addFavorite(holder, holder.themeInfo)
                    holder.countView.text = (holder.favoriteCount + 1).toString()
                    if (holder.themeInfo.onlineId != null) {
                        ThemeUtils.saveFavoriteCount(holder, holder.favoriteCount + 1, holder.themeInfo.localKey)
                        holder.themeInfo.localCount = holder.favoriteCount + 1
                    } else {
                        ThemeUtils.saveFavoriteCount(holder, holder.favoriteCount + 1, holder.themeInfo.remoteKey)
                        holder.themeInfo.remoteCount = holder.favoriteCount + 1
                    }
                    holder.favoriteIcon.setImageResource(R.drawable.liked_bg)
                    // setFavorite uses the same onlineId rule as the reads above, so the next
                    // click reads back the flag written here.
                    ThemeUtils.setFavorite(holder, if (holder.themeInfo.onlineId != null) holder.themeInfo.localKey else holder.themeInfo.remoteKey, true)
                    holder.themeInfo.favorited = true
                    MobclickThemeReceiver.onEvent(holder, "theme_click_favorite")
                } else {
                    ThemeUtils.removeFavorite(holder, holder.themeInfo)
                    holder.countView.text = (holder.favoriteCount - 1).toString()
                    if (holder.themeInfo.onlineId != null) {
                        ThemeUtils.saveFavoriteCount(holder, holder.favoriteCount - 1, holder.themeInfo.localKey)
                        holder.themeInfo.localCount = holder.favoriteCount - 1
                    } else {
                        ThemeUtils.saveFavoriteCount(holder, holder.favoriteCount - 1, holder.themeInfo.remoteKey)
                        holder.themeInfo.remoteCount = holder.favoriteCount - 1
                    }
                    holder.favoriteIcon.setImageResource(R.drawable.unliked_bg)
                    ThemeUtils.setFavorite(holder, if (holder.themeInfo.onlineId != null) holder.themeInfo.localKey else holder.themeInfo.remoteKey, false)
                    holder.themeInfo.favorited = false
                }
            }
            // Same toggle as code 3 for the download screen. It keys everything on localKey alone
            // and, unlike code 3, plays the scale animation on the icon after either outcome.
            4 -> {
                val holder = target as ThemeDownloadActivity
                holder.downloadCount = ThemeUtils.getFavoriteCount(holder, holder.themeData.localCount, holder.themeData.localKey)
                holder.liked = ThemeUtils.isFavorite(holder, holder.themeData.localKey)
                if (!holder.liked) {
                    ThemeUtils.addFavorite(holder, holder.themeData)
                    // With downloadCount 0 and not liked, the text becomes "1" and 1 is saved and
                    // copied into localCount.
                    holder.countView.text = "" + (holder.downloadCount + 1)
                    ThemeUtils.saveFavoriteCount(holder, holder.downloadCount + 1, holder.themeData.localKey)
                    holder.themeData.localCount = holder.downloadCount + 1
                    holder.favoriteIcon.setImageResource(R.drawable.liked_bg)
                    ThemeUtils.setFavorite(holder, holder.themeData.localKey, true)
                    holder.themeData.favorited = true
                } else {
                    ThemeUtils.removeFavorite(holder, holder.themeData)
                    holder.countView.text = "" + (holder.downloadCount - 1)
                    ThemeUtils.saveFavoriteCount(holder, holder.downloadCount - 1, holder.themeData.localKey)
                    holder.themeData.localCount = holder.downloadCount - 1
                    holder.favoriteIcon.setImageResource(R.drawable.unliked_bg)
                    ThemeUtils.setFavorite(holder, holder.themeData.localKey, false)
                    holder.themeData.favorited = false
                }
                holder.favoriteIcon.startAnimation(AnimationUtils.loadAnimation(holder, R.anim.favorite_theme_scale_animation))
            }
            5 -> {
                val imageSelectorActivity = target as ImageSelectorActivity
                imageSelectorActivity.confirmSelection()
            }
            6 -> {
                // Launches the weather screen with the key built by WeatherData.toKey, then hands
                // the same holder to refresh.
                val holder = target as WeatherData
                WidgetWeatherActivity.launch(WeatherData.toKey(holder))
                WidgetWeatherActivity.refresh(holder)
            }
            7 -> {
                val holder = target as UpgradePrimeDialogActivity
                // The opt-out flag is written only when the box is checked; leaving it unchecked
                // never clears a flag set earlier.
                if (holder.noShowCheckBox.isChecked) {
                    SharedPrefsManager.getInstance(holder).markAndPutBoolean("launcher_extra_pre_name", "no_show_popup_prime", true)
                }
                // Billing runs on every click of this button, whether or not the box is checked.
                holder.billing.runWhenConnected("os14_prime_all")
            }
            8 -> {
                val holder = target as WidgetWeatherActivity
                val currentLocation = holder.location
                // With a known location, state is set to 1 and locating to true before
                // showLocation is called. Without one, the activity loads the weather itself.
                if (currentLocation != null) {
                    holder.state = 1
                    holder.locating = true
                    holder.showLocation(currentLocation, holder)
                } else {
                    holder.loadWeather()
                }
                // The refresh animation starts in both branches whenever the anchor view exists.
                val delete = holder.anchorView
                if (delete != null) {
                    delete.startAnimation(holder.refreshAnimation)
                }
            }
            9 -> {
                val holder = target as WeatherTask
                // The checkbox is flipped here, and its new state decides the unit: checked means
                // "C", unchecked "F". The same letter goes to the prefs editor and to currentUnit
                // so the two stay equal.
                holder.unitCheck.isChecked = !holder.unitCheck.isChecked
                if (holder.unitCheck.isChecked) {
                    holder.location.prefsEditor.putString("unit", "C")
                    holder.location.currentUnit = "C"
                } else {
                    holder.location.prefsEditor.putString("unit", "F")
                    holder.location.currentUnit = "F"
                }
            }
            10 -> {
                val holder = target as TeachingView
                val holderContext = holder.context
                // Opens HelpActivity from the view's own context with two integer extras.
                val teaching = Intent(holderContext, HelpActivity::class.java)
                teaching.putExtra("show_or_hide_title", 101)
                teaching.putExtra("switch_webview_select", 201)
                holderContext.startActivity(teaching)
            }
            11 -> {
                val holder = target as MusicControlView
                // A view without a callback ignores the click. The callback's target is cast to
                // ControlCenterPanel, so the callback must have been built around that panel.
                val listener = holder.callback
                if (listener != null) {
                    val playState = holder.playState
                    val frame = listener.target as ControlCenterPanel
                    // Without notification access, access is requested. With it, the key event is
                    // sent only for play state 3; other states do nothing.
                    if (!ControlCenterPanel.hasNotificationAccess(frame.context)) {
                        ControlCenterPanel.requestNotificationAccess(frame)
                    } else if (playState == 3) {
                        val service = ShowBadgeListenerService.myService
                        // myService may be null; the ?. call then drops the key event without an
                        // error.
                        service?.sendMusicKeyEvent(88)
                    }
                }
            }
            12 -> {
                val clock = target as SamsungWeatherClockView
                // The clock view is bound before the weather activity is started from the view's
                // context.
                WidgetWeatherActivity.bindClockView(clock)
                WidgetWeatherActivity.startWeatherActivity(clock.getContext())
            }
            13 -> {
                val holder = target as FrameEditHolder
                // Entry 0 of the crop map is reset to Uri.EMPTY before a new image is picked. The
                // image-only picker opens only when the holder's context is a FrameEditActivity,
                // and pickLauncher must be set by then or the !! throws.
                holder.frame.getFrame_item_crop().put(0, Uri.EMPTY)
                val holderContext = holder.context
                if (holderContext is FrameEditActivity) {
                    val launcher = holderContext.pickLauncher!!
                    ImagePickerHelper.launchPicker(PickVisualMediaRequest.Builder(), ActivityResultContracts.PickVisualMedia.ImageOnly, launcher)
                }
            }
            14 -> {
                // Two buttons share this code and are told apart by view id. The pick id only
                // opens the picker and leaves the activity open. Every other id reaches finish at
                // the end. The confirm id first builds the cropped image, writes crop and source
                // PNGs to the external cache and returns their URIs.
                val holder = target as NewCropPhotoActivity
                // pick photo button
                if (v!!.id == 2131362206) {
                    ImagePickerHelper.launchPicker(PickVisualMediaRequest.Builder(), ActivityResultContracts.PickVisualMedia.ImageOnly, holder.pickLauncher)
                } else {
                    // confirm button
                    if (v.id == 2131361852) {
                        val surfaceView = holder.surfaceView
                        val config = Bitmap.Config.ARGB_8888
                        // The snapshot has the surface view's size and is filled by drawing the
                        // view into it, so it holds what the view currently shows.
                        val snapshot = Bitmap.createBitmap(surfaceView.width, surfaceView.height, config)
                        surfaceView.draw(Canvas(snapshot))
                        holder.cropSource = snapshot
                        // When the frame bitmap is missing, the error toast is shown and all
                        // saving is skipped, but the activity still finishes below.
                        if (snapshot == null || holder.frameBitmap == null) {
                            ToastHelper.makeText(holder, 0, "Something error happen").show()
                        } else {
                            val frame = holder.frameBitmap!!
                            // Cuts a frame-sized window from the centre of the snapshot. Example:
                            // a 1080x1500 snapshot and a 600x800 frame give origin (240, 350). A
                            // frame larger than the snapshot makes an offset negative, and
                            // createBitmap then throws.
                            holder.cropped = Bitmap.createBitmap(snapshot, (snapshot.width - frame.width) / 2, (holder.cropSource!!.height - frame.height) / 2, frame.width, frame.height)
                            holder.frameBitmap!!.width
                            holder.frameBitmap!!.height
                            var masked = holder.cropped
                            val mask = holder.frameBitmap
                            val maskRect = Rect(0, 0, frame.width, frame.height)
                            // cut the frame shape out of the cropped area
                            if (masked != null && mask != null && !mask.isRecycled) {
                                val width = masked.width
                                val height = masked.height
                                val composed = Bitmap.createBitmap(width, height, config)
                                val canvas = Canvas(composed)
                                val paint = Paint()
                                val maskWidth = mask.width
                                val maskHeight = mask.height
                                // The crop is drawn first, then the mask with DST_OUT, which keeps
                                // the destination only where the mask is transparent. Opaque mask
                                // pixels erase the photo, so the mask's transparent window decides
                                // what survives.
                                canvas.drawBitmap(masked, Rect(0, 0, width, height), maskRect, paint)
                                val maskSource = Rect(0, 0, maskWidth, maskHeight)
                                composed.setHasAlpha(true)
                                paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                                canvas.drawBitmap(mask, maskSource, Rect(0, 0, width, height), paint)
                                // The intermediate crop is recycled once it has been composed, so
                                // only composed is referenced after this point.
                                if (!masked.isRecycled) {
                                    masked.recycle()
                                }
                                masked = composed
                            }
                            holder.cropSource = masked
                            val overlay = holder.overlay
                            // Without an overlay, the masked image is trimmed to its opaque
                            // content. With one, the else branch stacks the masked image and the
                            // overlay at full size.
                            if (overlay == null) {
                                val sourceBitmap = masked!!
                                val maxSize = holder.calculator!!.maxDim.toFloat()
                                val sourceWidth = sourceBitmap.width.toFloat()
                                val sourceHeight = sourceBitmap.height.toFloat()
                                // Fits the image inside maxDim on its longer side and takes 10
                                // pixels off each dimension. Example: with maxDim 500, an 800x600
                                // image gives scale 0.625 and a 490x365 bitmap.
                                val scale = Math.min(maxSize / sourceWidth, maxSize / sourceHeight)
                                val scaled = Bitmap.createScaledBitmap(sourceBitmap, (sourceWidth * scale).toInt() - 10, (sourceHeight * scale).toInt() - 10, true)
                                holder.cropSource = scaled
                                val calculator = holder.calculator!!
                                val bounds = Rect()
                                val center = Rect()
                                val drawArea = Rect()
                                val rects = arrayOf(bounds, center, drawArea)
                                var drawWidth = scaled.width
                                var drawHeight = scaled.height
                                val limit = calculator.maxDim
                                // Keeps the draw size within limit while keeping the aspect ratio.
                                // For example, 700x350 with limit 500 uses the larger side, 700,
                                // and gives 500x250. A size that is zero or negative is replaced
                                // by limit.
                                if (drawWidth > 0 && drawHeight > 0) {
                                    if (drawWidth > limit || drawHeight > limit) {
                                        val largest = Math.max(drawWidth, drawHeight)
                                        drawWidth = drawWidth * limit / largest
                                        drawHeight = drawHeight * limit / largest
                                    }
                                } else {
                                    if (drawWidth <= 0 || drawWidth > limit) {
                                        drawWidth = limit
                                    }
                                    if (drawHeight <= 0 || drawHeight > limit) {
                                        drawHeight = limit
                                    }
                                }
                                drawArea.left = 0
                                drawArea.right = drawWidth
                                drawArea.top = 0
                                drawArea.bottom = drawHeight
                                val maskBitmap = calculator.bitmap
                                // The calculator's scratch bitmap is cleared to zero, and the
                                // scaled image is drawn into its top-left corner at the draw size,
                                // so bytes outside drawArea stay zero.
                                maskBitmap.eraseColor(0)
                                calculator.canvas.drawBitmap(scaled, Rect(0, 0, scaled.width, scaled.height), Rect(0, 0, drawWidth, drawHeight), null)
                                val pixels = calculator.pixels
                                // The scratch bitmap's pixels are copied into the calculator's
                                // byte array. The scan below reads one byte per pixel, with rows
                                // limit bytes apart.
                                val buffer = ByteBuffer.wrap(pixels)
                                (buffer as Buffer).rewind()
                                maskBitmap.copyPixelsToBuffer(buffer)
                                // scan each row for its first and last opaque pixel
                                var minLeft = limit + 1
                                // rowPadding skips the unused tail of each row, so index lands on
                                // the start of the next row. With limit 500 and drawWidth 490, 10
                                // bytes are skipped per row.
                                val rowPadding = limit - drawWidth
                                var bottomRow = -1
                                var row = 0
                                var topRow = -1
                                var maxRight = -1
                                var index = 0
                                val rowStart = calculator.minArr
                                val rowEnd = calculator.maxArr
                                while (row < drawHeight) {
                                    var first = -1
                                    var last = -1
                                    for (x in 0 until drawWidth) {
                                        // A pixel counts as opaque when its unsigned byte value
                                        // exceeds 40. The "and 0xff" turns the signed byte into
                                        // 0..255, so a value of 200, stored as -56, still passes.
                                        if ((pixels[index].toInt() and 0xff) > 40) {
                                            if (first == -1) {
                                                first = x
                                            }
                                            last = x
                                        }
                                        index++
                                    }
                                    index += rowPadding
                                    // A row with no opaque pixel stores -1 at both ends. topRow is
                                    // the first non-empty row and bottomRow the last, while
                                    // minLeft and maxRight take the extremes over all rows.
                                    rowStart[row] = first.toFloat()
                                    rowEnd[row] = last.toFloat()
                                    if (first != -1) {
                                        if (topRow == -1) {
                                            topRow = row
                                        }
                                        minLeft = Math.min(minLeft, first)
                                        maxRight = Math.max(maxRight, last)
                                        bottomRow = row
                                    }
                                    row++
                                }
                                // Bounds and center are set only when at least one opaque pixel
                                // was found; otherwise both rects stay all zero.
                                if (topRow != -1 && maxRight != -1) {
                                    BitmapBoundsCalculator.fillRows(1, topRow, bottomRow, rowStart)
                                    BitmapBoundsCalculator.fillRows(-1, topRow, bottomRow, rowEnd)
                                    for (y in 0 until drawHeight) {
                                        if (!(rowStart[y] <= -1.0f)) {
                                            rowEnd[y]
                                        }
                                    }
                                    // right and bottom hold the last opaque column and row
                                    // themselves, so columns 10 to 20 give a bounds width of 10.
                                    bounds.left = minLeft
                                    bounds.right = maxRight
                                    bounds.top = topRow
                                    bounds.bottom = bottomRow
                                    // The center rect starts as a 2x2 box around the midpoint of
                                    // the bounds. Bounds 10..20 by 30..50 give a center of (14,
                                    // 39)-(16, 41).
                                    val centerX = (minLeft + maxRight) / 2
                                    val centerY = (topRow + bottomRow) / 2
                                    center.left = centerX - 1
                                    center.right = centerX + 1
                                    center.top = centerY - 1
                                    center.bottom = centerY + 1
                                    // grow the center rect while all four corners stay opaque
                                    while (true) {
                                        val edgeLeft = center.left
                                        // The box stops growing at the left or top edge, or as
                                        // soon as any of its four corner bytes is 40 or below.
                                        // Each pass widens it by one pixel on every side.
                                        if (edgeLeft <= 0) {
                                            break
                                        }
                                        val edgeTop = center.top
                                        if (edgeTop <= 0) {
                                            break
                                        }
                                        // Row offsets use limit as the stride, the same layout the
                                        // scan walked.
                                        val topOffset = edgeTop * limit
                                        if ((pixels[topOffset + edgeLeft].toInt() and 0xff) <= 40) {
                                            break
                                        }
                                        val edgeRight = center.right
                                        if ((pixels[topOffset + edgeRight].toInt() and 0xff) <= 40) {
                                            break
                                        }
                                        val edgeBottom = center.bottom
                                        val bottomOffset = edgeBottom * limit
                                        if ((pixels[bottomOffset + edgeLeft].toInt() and 0xff) <= 40 || (pixels[bottomOffset + edgeRight].toInt() and 0xff) <= 40) {
                                            break
                                        }
                                        center.left = edgeLeft - 1
                                        center.right = edgeRight + 1
                                        center.top = edgeTop - 1
                                        center.bottom = edgeBottom + 1
                                    }
                                }
                                val cropBounds = rects[0]
                                // ratio maps the scanned draw size back to cropSource, which is
                                // now the scaled bitmap, and the bounds are divided by it.
                                // Example: maxDim 500 and a 490x365 cropSource give a ratio of
                                // about 1.02, so a right edge of 300 becomes about 294.
                                val ratio = holder.calculator!!.maxDim.toFloat() / Math.max(holder.cropSource!!.width, holder.cropSource!!.height)
                                cropBounds.top = (cropBounds.top / ratio).toInt()
                                val top = cropBounds.top
                                cropBounds.right = (cropBounds.right / ratio).toInt()
                                val right = cropBounds.right
                                cropBounds.left = (cropBounds.left / ratio).toInt()
                                val left = cropBounds.left
                                cropBounds.bottom = (cropBounds.bottom / ratio).toInt()
                                val bottom = cropBounds.bottom
                                val centerRect = rects[1]
                                val areaRect = rects[2]
                                areaRect.width()
                                areaRect.height()
                                centerRect.width()
                                centerRect.height()
                                // The result has the trimmed size, and the matching region of
                                // cropSource is drawn into it, so the transparent margins around
                                // the frame shape are dropped.
                                holder.result = Bitmap.createBitmap(cropBounds.width(), cropBounds.height(), Bitmap.Config.ARGB_8888)
                                val canvas = Canvas(holder.result!!)
                                val target = Rect(0, 0, cropBounds.width(), cropBounds.height())
                                val source = Rect(left, top, right, bottom)
                                canvas.drawBitmap(holder.cropSource!!, source, target, null)
                            } else {
                                // With an overlay, the result takes the overlay's size. cropSource
                                // is drawn first at the origin and the overlay on top of it.
                                holder.result = Bitmap.createBitmap(overlay.width, holder.overlay!!.height, config)
                                val canvas = Canvas(holder.result!!)
                                canvas.drawBitmap(holder.cropSource!!, Matrix(), null)
                                canvas.drawBitmap(holder.overlay!!, Matrix(), null)
                            }
                            val result = holder.result
                            val sourceUri = holder.sourceUri
                            // Both files share one timestamp prefix, so the crop and source
                            // written by one click can be matched in the cache directory.
                            val time = System.currentTimeMillis()
                            val cropFile = File(holder.externalCacheDir, "${time}_crop.png")
                            // An IOException in either write clears saved. The result is then left
                            // unset, but the activity still finishes.
                            var saved = true
                            try {
                                cropFile.createNewFile()
                                val stream: OutputStream = FileOutputStream(cropFile)
                                result!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                stream.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                saved = false
                            }
                            val sourceFile = File(holder.externalCacheDir, "${time}_source.png")
                            try {
                                sourceFile.createNewFile()
                                // Copies the picked original in 8 KB chunks. use closes both
                                // streams even when a read or write throws.
                                FileOutputStream(sourceFile).use { output ->
                                    holder.contentResolver.openInputStream(sourceUri!!)!!.use { input ->
                                        val bytes = ByteArray(8192)
                                        var count = input.read(bytes)
                                        while (count > 0) {
                                            output.write(bytes, 0, count)
                                            count = input.read(bytes)
                                        }
                                        output.flush()
                                    }
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                saved = false
                            }

                            // Both URIs point at the cache files just written and travel as
                            // Parcelable Uri extras.
                            val uris = arrayOf(Uri.fromFile(sourceFile), Uri.fromFile(cropFile))
                            val data = Intent()

                            data.putExtra("selected_photo_file_path", uris[0])
                            data.putExtra("selected_crop_photo_path", uris[1])
                            if (saved) {
                                holder.setResult(-1, data)
                            }
                        }
                    }

                    holder.finish()
                }
            }

            15 -> {
                val baseSetting = target as BaseSettingActivity
                baseSetting.finish()
            }

            16 -> {
                val searchActivity = target as SearchActivity
                val appContext = searchActivity.appContext
                // Only records an event through MobclickAgent with the activity's appContext;
                // nothing else happens on this click.
                MobclickAgent.onEvent(appContext, "search_SE_toolbar")
            }

            17 -> {
                // Only the confirm id builds and saves a picture, and every id finishes the
                // activity at the end. The frame and background are decoded from the holder's
                // resource ids on each click.
                val holder = target as CropPhotoActivity
                // confirm button
                if (v!!.id == 2131361852) {
                    val frameBitmap = BitmapFactory.decodeResource(holder.getResources(), holder.frameResId)!!
                    val surfaceView = holder.surfaceView
                    val config = Bitmap.Config.ARGB_8888
                    val snapshot = Bitmap.createBitmap(surfaceView.width, surfaceView.height, config)
                    surfaceView.draw(Canvas(snapshot))
                    // Cuts the frame-sized centre of the snapshot with the same offset rule as
                    // code 14.
                    val cropped = Bitmap.createBitmap(snapshot, (snapshot.width - frameBitmap.width) / 2, (snapshot.height - frameBitmap.height) / 2, frameBitmap.width, frameBitmap.height)
                    val maskRect = Rect(0, 0, frameBitmap.width, frameBitmap.height)
                    val masked: Bitmap?
                    // cut the frame shape out of the cropped area
                    if (cropped != null && !frameBitmap.isRecycled) {
                        val width = cropped.width
                        val height = cropped.height
                        masked = Bitmap.createBitmap(width, height, config)
                        val canvas = Canvas(masked)
                        val paint = Paint()
                        val frameWidth = frameBitmap.width
                        val frameHeight = frameBitmap.height
                        // Same DST_OUT masking as code 14: opaque frame pixels erase the photo.
                        canvas.drawBitmap(cropped, Rect(0, 0, width, height), maskRect, paint)
                        val frameSource = Rect(0, 0, frameWidth, frameHeight)
                        masked.setHasAlpha(true)
                        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                        canvas.drawBitmap(frameBitmap, frameSource, Rect(0, 0, width, height), paint)
                        if (!cropped.isRecycled) {
                            cropped.recycle()
                        }
                    } else {
                        masked = cropped
                    }

                    val bg = BitmapFactory.decodeResource(holder.getResources(), holder.bgResId)!!
                    val output = Bitmap.createBitmap(bg.width, bg.height, config)
                    val canvas = Canvas(output)
                    // The canvas takes the background's size. The masked photo is drawn first and
                    // the background over it, both at the origin, so the photo shows only where
                    // the background is transparent.
                    canvas.drawBitmap(masked!!, Matrix(), null)
                    canvas.drawBitmap(bg, Matrix(), null)
                    val fileName = "${Date().getTime()}.png"
                    var savedName = ""
                    var stream: OutputStream? = null
                    try {
                        // savedName is set only after a successful write and close, so it stays
                        // empty when openFileOutput or compress throws.
                        stream = holder.openFileOutput(fileName, 4)
                        output.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.flush()
                        stream.close()
                        savedName = fileName
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            stream!!.flush()
                            stream.close()
                        } catch (ignored: Exception) {
                        }
                    }

                    // The config's first item names the current image file. A new save deletes
                    // that file from app storage and replaces entry 0; an empty list gets the new
                    // name appended.
                    val items = holder.rahmenConfig.items as MutableList<Any?>
                    if (savedName.isEmpty()) {
                        // Nothing was written, so the configured image stays.
                    } else if (items.size > 0) {
                        holder.deleteFile(items[0] as String)
                        items[0] = savedName
                    } else {
                        items.add(savedName)
                    }

                    val rahmenConfig = holder.rahmenConfig
                    rahmenConfig.items = items
                    // The config is saved and the update broadcast is sent even when nothing was
                    // written, with the item list unchanged. setPackage limits the broadcast to
                    // one package.
                    holder.configStore.saveConfig(rahmenConfig)
                    val update = Intent("com.welrovan.os14..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")
                    update.setPackage("com.welrovan.os14.launcher")
                    holder.sendBroadcast(update)
                    if (!frameBitmap.isRecycled) {
                        frameBitmap.recycle()
                    }

                    if (masked != null && !masked.isRecycled) {
                        masked.recycle()
                    }

                    if (!bg.isRecycled) {
                        bg.recycle()
                    }

                    if (output != null && !output.isRecycled) {
                        output.recycle()
                    }
                }

                holder.finish()
            }

            18 -> {
                val wallpaperPickerActivity = target as WallpaperPickerActivity
                // Builds a file-info dialog for wallpaperFile. Name, date and size in KB are
                // stored on the activity as well as shown. The dialog appears only when the file
                // reference is set; otherwise a toast reports the error.
                val builder = MaterialAlertDialogBuilder(wallpaperPickerActivity, BitmapLoader.getDialogTheme(wallpaperPickerActivity))
                val view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_file_info, null)
                val mFileNameTv = view.findViewById<TextView>(R.id.file_name)!!
                val mFileLastModendTV = view.findViewById<TextView>(R.id.file_celate_time)!!
                val mFileWidthTV = view.findViewById<TextView>(R.id.file_width)!!
                val mFileHeightTV = view.findViewById<TextView>(R.id.file_height)!!
                val mFileSizeTV = view.findViewById<TextView>(R.id.file_size)!!
                val mFilePathTV = view.findViewById<TextView>(R.id.file_path)!!
                val file = wallpaperPickerActivity.wallpaperFile
                val localPath: String
                if (file != null) {
                    wallpaperPickerActivity.fileName = file.getName()
                    // The last-modified time is formatted in the default locale as year-month-day
                    // with a 24-hour clock.
                    wallpaperPickerActivity.fileDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(wallpaperPickerActivity.wallpaperFile!!.lastModified())
                    try {
                        // Integer division truncates, so a 1536-byte file shows as 1kb.
                        wallpaperPickerActivity.fileSizeKb = (wallpaperPickerActivity.wallpaperFile!!.length() / 1024L).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val options = BitmapFactory.Options()
                    // inJustDecodeBounds reads only the image header, so outWidth and outHeight
                    // are filled without allocating pixels. A file that can't be decoded leaves
                    // them at -1.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(wallpaperPickerActivity.wallpaperFile!!.getAbsolutePath(), options)
                    val imageWidth = options.outWidth
                    val imageHeight = options.outHeight
                    mFileNameTv.text = wallpaperPickerActivity.fileName
                    mFileLastModendTV.text = wallpaperPickerActivity.fileDate
                    mFileWidthTV.text = "" + imageWidth
                    mFileHeightTV.text = "" + imageHeight
                    mFileSizeTV.text = wallpaperPickerActivity.fileSizeKb + "kb"
                    localPath = wallpaperPickerActivity.wallpaperFile!!.getPath()
                } else {
                    localPath = "null"
                    mFileNameTv.text = "null"
                    mFileLastModendTV.text = "null"
                    mFileWidthTV.text = "null"
                    mFileHeightTV.text = "null"
                    mFileSizeTV.text = "null"
                }
                mFilePathTV.text = localPath
                builder.setTitle(R.string.title_temp_image_detail)
                builder.setView(view)
                builder.setPositiveButton("OK", DismissClickListener(0))
                if (wallpaperPickerActivity.wallpaperFile != null) {
                    builder.show()
                    val background = builder.background
                    if (background is MaterialShapeDrawable) {
                        // The corner radius is 24 dp, converted with the system display density
                        // and truncated to whole pixels; density 2.75 gives 66.
                        background.setCornerSize((24 * Resources.getSystem().getDisplayMetrics().density).toInt().toFloat())
                    }
                } else {
                    Toast.makeText(wallpaperPickerActivity, wallpaperPickerActivity.getString(R.string.error_get_file), Toast.LENGTH_SHORT).show()
                }
            }

            19 -> {
                val helper = target as PreferenceHelper
                // Passes the helper and its own preference to the static bindPreference.
                PreferenceHelper.bindPreference(helper, helper.preference)
            }

            20 -> {
                val choseAppsActivity = target as ChoseAppsActivity
                val applyIntent = Intent()
                // Returns the selected apps and the clicked position as RESULT_OK before
                // finishing, so the caller receives both extras.
                applyIntent.putParcelableArrayListExtra("intent_key_apps", choseAppsActivity.selectedApps)
                applyIntent.putExtra("extra_click_position", choseAppsActivity.clickPosition)
                choseAppsActivity.setResult(Activity.RESULT_OK, applyIntent)
                choseAppsActivity.finish()
            }

            21 -> {
                val selectAppsActivity = target as SelectAppsActivity
                // Cancelling returns RESULT_CANCELED with no data intent.
                selectAppsActivity.setResult(Activity.RESULT_CANCELED)
                selectAppsActivity.finish()

            }

            22 -> {
                val iconShapeSettingActivity = target as IconShapeSettingActivity
                iconShapeSettingActivity.finish()
            }

            23 -> {
                // Any exception, including a failed cast of target, is swallowed, so this click
                // can do nothing without a trace. The panel closes only when info.enabled is set
                // and both the service instance and its panel exist.
                try {
                    val overlayHolder = target as OverlayHolder
                    val info = overlayHolder.info
                    if (info.enabled) {

                        OverlayService.instance?.controlCenterPanel?.close(true)
                    }
                } catch (ignored: Exception) {
                }

            }

            else -> {
                // Every action not matched above lands here, so target must be a
                // NotificationItemHolder. Removing the selected group cancels each of its
                // notifications through the listener service when that service is running.
                val itemHolder = target as NotificationItemHolder
                val adapter = itemHolder.adapter
                // A selected position of -1 means no group is selected. The size check keeps removeAt within
                // range.
                if (adapter.selectedPosition != -1) {
                    val groups = adapter.notificationGroups
                    if (groups.size > adapter.selectedPosition) {
                        try {
                            // The group leaves the list before its notifications are cancelled. An
                            // exception midway is printed, and the selection is still reset below.
                            val group = adapter.notificationGroups.removeAt(adapter.selectedPosition) as NotificationGroup
                            for (sbn in group.items as ArrayList<StatusBarNotification>) {
                                val service = ShowBadgeListenerService.myService
                                service?.cancelNotification(sbn.key)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Selection and expansion both reset to -1 and the whole list is redrawn,
                        // since removal shifts every later position.
                        adapter.selectedPosition = -1
                        adapter.expandedIndex = -1
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
