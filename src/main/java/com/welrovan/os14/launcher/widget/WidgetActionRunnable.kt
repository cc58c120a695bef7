/*
 * Packs four untyped slots and an integer kind into one Runnable so unrelated deferred actions
 * share a class; run() casts each slot to the type its kind expects, so callers must fill the
 * slots in that order, and a mismatch throws ClassCastException when the action runs rather than
 * when it is posted.
 */
package com.welrovan.os14.launcher.widget

import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.welrovan.os14.widget.OSBasicWidget
import com.lib.request.Request
import com.lib.request.util.DownloadParser
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.util.ArrayList
import app.thumbnail.ThumbnailLoader
import app.thumbnail.BitmapCallback

class WidgetActionRunnable(
    val target: Any?,
    val arg: Any?,
    val extra: Any?,
    val holder: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Reorders its arguments into the slots the final branch reads: view to target, list to arg,
     * source to extra, recyclerView to holder, with kind 5.
     */
    constructor(list: ArrayList<Any?>, source: ArrayList<Any?>, view: View, recyclerView: RecyclerView) :
        this(view, list, source, recyclerView, 5)

    override fun run() {
        // kind selects which of the posted actions runs
        when (kind) {
            // Hides the given view before switching the dialog's widget to the new type and
            // refreshing every row of the adapter.
            0 -> {
                val ivOld = target as View
                ivOld.visibility = View.GONE
                val dialog = arg as ComposeWidgetBottomDialogFragment
                val type = extra as String
                com.bumptech.glide.e_2.Y(dialog.requireContext(), (dialog.getComposeWidgetView() as OSBasicWidget).widgetId, type)
                dialog.getComposeWidgetView().updateType(type)
                (holder as RecyclerView.Adapter<*>).notifyDataSetChanged()
            }
            1 -> {
                // Center-crop: the smaller of the two shrink ratios makes one side match its bound
                // exactly while the other overflows, then equal margins are cut from the overflow;
                // for a 1000x500 source and a 200x200 bound, scale is min(5, 2.5) = 2.5, giving
                // 400x200, startX 100, startY 0 and a 200x200 crop.
                val maxWidth: Int = (arg as Point).x
                val maxHeight: Int = arg.y
                val src = extra as Bitmap
                val srcWidth = src.width
                val srcHeight = src.height
                val scale = kotlin.math.min(
                    srcWidth.toFloat() / maxWidth.toFloat(),
                    srcHeight.toFloat() / maxHeight.toFloat()
                )
                val dstBmp = Bitmap.createScaledBitmap(
                    src, Math.round(srcWidth / scale), Math.round(srcHeight / scale), true
                )
                val srcScaledWidth = dstBmp.width
                val srcScaledHeight = dstBmp.height
                val startX = kotlin.math.max(0, (srcScaledWidth - maxWidth) / 2)
                val startY = kotlin.math.max(0, (srcScaledHeight - maxHeight) / 2)
                // An odd overflow leaves the crop one pixel larger than the bound, e.g. a 401 wide
                // scaled bitmap with bound 200 gives startX 100 and width 201.
                val cropped = Bitmap.createBitmap(
                    dstBmp, startX, startY, dstBmp.width - startX * 2, dstBmp.height - startY * 2
                )
                ThumbnailLoader.postBitmap(holder as BitmapCallback, cropped)
            }
            2 -> {
                val factory2 = target as DefaultScheduler
                val callbackExec = arg as TransportContext
                val fiber = extra as TransportScheduleCallback
                val event = holder as EventInternal
                DefaultScheduler.b(factory2, callbackExec, fiber, event)
            }
            3 -> {
                val dest = target as File
                val body = arg as Response<*>
                val listener = extra as ArrayList<*>
                // runCatching catches any Throwable from the download; only a failure is reported,
                // through onError, and the exception itself is dropped.
                val result = runCatching {
                    DownloadParser.download(dest, body.body() as ResponseBody, listener)
                }
                if (result.exceptionOrNull() != null) {
                    (holder as Request.DownloadCallback).onError()
                }
            }
            4 -> {
                val adData = target as LevelPlayNativeAd
                val mediaView = arg as AdapterNativeAdData
                val viewBinder = extra as AdapterNativeAdViewBinder
                val impressionData = holder as AdInfo
                LevelPlayNativeAd.b(
                    adData, mediaView, viewBinder, impressionData
                )
            }
            else -> {
                val newData = arg as ArrayList<Any?>
                val oldData = extra as ArrayList<Any?>
                val ivOld = target as View
                val mAdapter = holder as RecyclerView

                // Kind 5 and any unmatched kind land here; contents are replaced in place so every
                // holder of the newData list sees the copy, and if both slots hold the same list,
                // clear() also empties the source and it stays empty.
                newData.clear()
                newData.addAll(oldData)

                ivOld.visibility = View.GONE
                // With no adapter set on the RecyclerView the list still changes but nothing is
                // redrawn.
                mAdapter.adapter?.notifyDataSetChanged()
            }
        }
    }
}
