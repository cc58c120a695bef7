/*
 * Adapts one object to many unrelated callback interfaces: each instance stores a kind number and
 * a target, and each interface method casts the target to the type it needs before acting. The
 * stream methods rewindAndGet and cleanup need the buffered stream built by the kind-5
 * constructor. The byte-reading methods readUInt8, readUInt16, read and skip need the ByteBuffer
 * set by the kind-18 constructor. onComplete, onError, onSuccess and toString branch on kind.
 * Calling a method on an instance whose target has another type throws ClassCastException.
 */
package app.activity

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MutableLiveData

import app.listener.TaskRunner

import customization.ResultCallback

import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.p_2
import com.android.customization.model.mask.IconMaskOption
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.gallery.imageselector.VideoSelectorActivity
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.welrovan.os14.slidingmenu.lib.SlidingMenu
import com.welrovan.theme.store.MineTabActivity
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.ThemeApplyActivity
import com.welrovan.theme.store.ThemeTabActivity
import com.welrovan.theme.store.WallpaperTabActivity
import com.liveeffectlib.PictureEffectSettingActivity
import com.liveeffectlib.colorpicker.OnColorChangedListener
import com.liveeffectlib.rgbLight.BreathLightSettingActivity
import com.videoclip.VideoClipActivity

import com.welrovan.os14.widget.flip.PageSelectedListener
import core.ServiceLocator

import decode.ByteReader
import decode.EndOfStreamException

import display.DisplaySettings

import app.studio.ui.StrokeFragment


import okhttp3.Call
import okhttp3.EventListener

import app.settings.ui.IconSizeListener

import mask.IconMaskController

import app.loader.ImageListListener

import menu.MenuTouchListener

import app.studio.ui.DecorationFragment
import pages.ItemListFragment
import pages.PageListener


import preview.PreviewStateTask

import app.handlers.RippleCompleteListener

import handlers.ValueSelectedListener

import stroke.StrokeChangeListener

import app.customization.OptionClickListener

import app.ads.UiDispatchRunnable
import tasks.UiTask

import theme.ThemePreviewHolder

import listener.Listener

import video.ProgressTask

import app.picker.PickerState
import wallpaper.picker.PickerStateViewModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.HashSet

/**
 * DelegatingCallback
 *
 * Callback implementing several listener interfaces; the [kind] integer selects the
 * behaviour where one method serves more than one use, and [target] holds the object
 * the callback acts on, cast to its real type at call time.
 */
class DelegatingCallback : OnColorChangedListener, ActivityResultCallback<ActivityResult>, DataRewinder<InputStream>,
    RippleCompleteListener, ValueSelectedListener, ImageListListener, IconSizeListener, Encoder<InputStream>,
    MenuTouchListener, ResultCallback, ByteReader, PageSelectedListener, Listener,
    EventListener.Factory, PageListener, StrokeChangeListener {

    /**
     * Fixed at construction; the constructors that take a kind store it without checking it.
     */
    @JvmField
    val kind: Int

    /** The wrapped delegate object. Cast to the appropriate type at call time. */
    @JvmField
    var target: Any? = null

    /** Sets the kind discriminator; kind 29 starts with an empty list as target. */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> target = ArrayList<Any?>()
            else -> target = null
        }
    }

    constructor(kind: Int, fragment: Boolean) {
        this.kind = kind
    }

    /** Wraps the stream in a rewindable buffered stream (kind 5). */
    constructor(inputStream: InputStream, bufferPool: ArrayPool) {
        kind = 5
        val bufferedStream = RecyclableBufferedInputStream(inputStream, bufferPool)
        // The buffered stream, not the raw one, becomes the target, so rewindAndGet can reset it
        // and cleanup can release its pooled buffer.
        this.target = bufferedStream
        // rewindAndGet() resets to this mark. The limit is 5 * 1024 * 1024 = 5,242,880 bytes.
        bufferedStream.mark(5 * 1024 * 1024)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /** Reads from a big-endian ByteBuffer (kind 18). */
    constructor(byteBuffer: ByteBuffer) {
        kind = 18
        this.target = byteBuffer
        // order() changes the buffer itself, so the caller's ByteBuffer is left big-endian too.
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
    }

    private fun ignoreError(e: Throwable) {
    }

    override fun onColorChanged(value: Int) {
        // The target supplies the swatch image (data), the selected index, the shared colour array
        // (view) and the owning activity (owner).
        val swatch = target as OptionClickListener
        (swatch.data as ImageView).setImageDrawable(ColorDrawable(value))
        val selectedSwatchIndex = swatch.index
        val swatches = swatch.view as IntArray
        // Writes into the shared array in place, so the renderer below receives the same array
        // with only the selected slot changed.
        swatches[selectedSwatchIndex] = value

        val activity = swatch.owner as BreathLightSettingActivity
        // With no renderer yet, only the swatch image and the array change.
        if (activity.effectView.getRenderer() != null) {
            activity.effectView.getRenderer().setColors(swatches)
        }
    }

    override fun cleanup() {
        (target as RecyclableBufferedInputStream).release()
    }

    override fun back(selectedId: String?) {
        val tabPager = target as ThemeApplyActivity
        // Posts a TaskRunner built from this callback with code 6 onto the activity's UI thread.
        val callback = TaskRunner(this, 6)
        tabPager.runOnUiThread(callback)
    }

    @Throws(EndOfStreamException::class)
    override fun readUInt16(): Int {
        // Combines two bytes big-endian, the first read becoming the high byte: 0x12 then 0x34
        // gives 0x1234 = 4660. An EndOfStreamException from either read propagates.
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    override fun create(call: Call): EventListener {
        // Returns the same stored listener for every call, whatever call is passed.
        return target as EventListener
    }

    /** Rewinds the buffered stream and returns it. */
    override fun rewindAndGet(): InputStream {
        val stream = target as RecyclableBufferedInputStream
        // Returns to the position marked in the constructor, so each caller reads from the start
        // again.
        stream.reset()
        return stream
    }

    override fun onMenuTouched() {
        val menu = target as SlidingMenu
        // The handler is created lazily on the first touch, bound to the calling thread's looper.
        if (menu.handler == null) {
            menu.handler = Handler()
        }
        // Removing before posting means repeated touches within 200 ms leave only the last
        // scheduled run.
        menu.handler.removeCallbacks(menu.delayedRunnable)
        menu.handler.postDelayed(menu.delayedRunnable, 200L)
    }

    /** Copies the stream into [outFile]; returns false when writing fails. */
    override fun encode(
        options: InputStream,
        outFile: File,
        encodeOptions: Options
    ): Boolean {
        val byteBuffer = options as InputStream
        val bufferPool = target as ArrayPool
        // Borrows a 65536-byte array from the pool; the finally block returns it on success and
        // failure alike.
        val buffer = bufferPool.get(65536, ByteArray::class.java) as ByteArray
        var outputStream: OutputStream? = null
        var success = false
        try {
            outputStream = FileOutputStream(outFile)
            var bytesRead: Int
            // Copies chunk by chunk until read returns -1; a 150,000-byte stream typically takes
            // reads of 65536, 65536 and 18928 bytes.
            while (byteBuffer.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.close()
            // Set only after close completes, so a failure while writing or closing leaves the
            // result false.
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", 3)
        } finally {
            if (outputStream != null) {
                try {
                    // Its IOException is ignored so the pool still gets its buffer back.
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
            bufferPool.put(buffer)
        }
        return success
    }

    override fun onImagesLoaded(entries: ArrayList<*>) {
        val selector = target as VideoSelectorActivity
        // The folders are stored before the task (code 11) is posted, so the task sees the new
        // list.
        selector.folders = entries
        val task = TaskRunner(this, 11)
        selector.runOnUiThread(task)
    }

    override fun onOptionSelected(message: String): Boolean {
        // toInt() throws NumberFormatException for non-numeric text, so the effect changes only
        // for a valid integer string.
        val value = message.toInt()
        val activity = target as PictureEffectSettingActivity
        activity.effectValue = value
        activity.refreshEffect()
        return true
    }

    override fun onSizeChanged(value: Float) {
        val presenter = target as IconMaskController
        // Only the first option gets the new scale; with no options nothing changes and no refresh
        // runs.
        if (presenter.options.size > 0) {
            (presenter.options[0] as IconMaskOption).scale = value
            IconMaskController.refresh(presenter)
        }
    }

    override fun onPositionChanged(value: Float) {
    }

    override fun onAlphaChanged(value: Float) {
    }

    fun onVideoClipReady() {
        val activity: Activity = target as VideoClipActivity
        // Posts a UiTask with code 27 so the work runs on the UI thread even when called from a
        // worker.
        activity.runOnUiThread(UiTask(activity, 27))
    }

    override fun read(buffer: ByteArray, count: Int): Int {
        val byteBuffer = target as ByteBuffer
        // Reads no more than remains: with 10 bytes left and count 16, 10 bytes are copied.
        val length = Math.min(count, byteBuffer.remaining())
        if (length == 0) {
            // Returns -1 when nothing remains, and also when count is zero.
            return -1
        }
        byteBuffer.get(buffer, 0, length)
        return length
    }

    /** Forwards the alternative-billing dialog result to the receiver and closes the proxy. */
    override fun onActivityResult(result: ActivityResult) {
        val proxy = target as ProxyBillingActivityV2
        val billingData = result.data
        val resultCode = zzb.zze(billingData, "ProxyBillingActivityV2").a
        val resultReceiver = proxy.c
        // With no receiver nothing is sent, but the proxy still finishes below.
        resultReceiver?.send(resultCode, billingData?.extras)
        // Logs unless the activity result is -1 (RESULT_OK) and the billing response is 0.
        if (result.resultCode != -1 || resultCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " +
                        "${result.resultCode} and billing's responseCode: $resultCode"
            )
        }
        // Reached on every path, so the proxy activity closes whether or not the dialog succeeded.
        proxy.finish()
    }

    override fun onComplete(view: RippleView?) {
        when (kind) {
            8 -> {
                val mineTab = target as MineTabActivity
                // Reselects the current tab's page; if currentTab is not in tabs, indexOf yields
                // -1 and that is passed on.
                mineTab.selectPage(mineTab.tabs.indexOf(mineTab.currentTab))
            }
            // Kind 10 returns to the first theme tab page; any other kind except 8 expects a
            // WallpaperTabActivity target.
            10 -> (target as ThemeTabActivity).selectPage(0)
            else -> (target as WallpaperTabActivity).selectPage(0)
        }
    }

    override fun onError(e: Throwable?) {
        when (kind) {
            // Kind 17 ignores errors; every other kind publishes ERROR on the picker's state
            // LiveData, whose setValue must run on the main thread.
            17 -> {
            }
            else -> ((target as PickerStateViewModel).state.value as MutableLiveData<Any?>).setValue(PickerState.ERROR)
        }
    }

    override fun onPageSelected(position: Int) {
        val menu = target as SlidingMenu
        // Only position 0 notifies the open listener; other positions or a null listener do
        // nothing.
        if (position == 0) {
            val listener = menu.openListener
            if (listener != null) {
                listener.onMenuOpen()
                return
            }
        }
    }

    override fun onSuccess() {
        when (kind) {
            17 -> {
                val holder = target as ThemePreviewHolder
                if (holder.listener != null) {
                    // Only when the holder has a listener is the display setting read through the
                    // service locator and a task posted to the view.
                    val enabled = (ServiceLocator.getInstance().get(holder.view.context) as DisplaySettings).isEnabled()
                    holder.view.post(PreviewStateTask(this, enabled))
                }
            }
            else -> ((target as PickerStateViewModel).state.value as MutableLiveData<Any?>).setValue(PickerState.SUCCESS)
        }
    }

    /** Reads one unsigned byte. */
    @Throws(EndOfStreamException::class)
    override fun readUInt8(): Short {
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfStreamException()
        }
        // Masks to 0..255 so a byte 0xFF gives 255 rather than -1.
        return (buffer.get().toInt() and 0xff).toShort()
    }

    override fun onValueChanged(type: String, value: Float) {
        // Types other than "width" and "opacity" are ignored.
        val isWidth = type == "width"
        val fragment = target as StrokeFragment
        if (isWidth) {
            // Width arrives in hundredths: 250 becomes 2.5.
            fragment.stroke.width = value / 100.0f
        } else if (type == "opacity") {
            fragment.stroke.fill.opacity = value
        }
    }

    fun onVideoClipError(e: Exception) {
        val activity: Activity = target as VideoClipActivity
        // Posts a UiDispatchRunnable with code 7 on the UI thread; the exception is not passed
        // along.
        activity.runOnUiThread(UiDispatchRunnable(activity, 7))
    }

    fun onProgress(progress: Double) {
        val clipActivity = target as VideoClipActivity
        // Each progress value is posted as its own ProgressTask.
        clipActivity.runOnUiThread(ProgressTask(clipActivity, progress))
    }

    override fun skip(count: Long): Long {
        val buffer = target as ByteBuffer
        // Skips no further than remains: with 5 bytes left and count 8, the position moves by 5
        // and 5 is returned.
        val length = Math.min(buffer.remaining().toLong(), count).toInt()
        (buffer as Buffer).position(buffer.position() + length)
        return length.toLong()
    }

    /**
     * Links [node] in front of the current chain unless it is already part of it.
     * Returns true when the chain was empty before.
     */
    fun push(node: Tile): Boolean {
        var current = target as Tile?
        while (current != null) {
            if (current === node) {
                return false
            }
            current = current.next
        }
        val head = target as Tile?
        val wasEmpty = head == null
        // The new node becomes the head: pushing A then B gives B -> A, and pushing A again
        // returns false with no change.
        node.next = head
        target = node
        return wasEmpty
    }

    override fun toString(): String {
        return when (kind) {
            // Kinds 26 and 27 append the target fragment; a null target prints "null".
            26 -> super.toString() + "{fragment=" + (target as ItemListFragment?) + "}"
            27 -> super.toString() + "{fragment=" + (target as DecorationFragment?) + "}"
            else -> super.toString()
        }
    }

    /** Stores the product list; all products must share one type, "play_pass_subs" excepted. */
    fun setProductList(list: ArrayList<*>) {
        if (list.isEmpty()) {
            // An empty list is rejected before anything is stored, leaving target unchanged.
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val types = HashSet<Any?>()
        for (item in list) {
            val product = item as p_2
            // "play_pass_subs" entries are not counted, so they may mix with one other type: two
            // of type A plus one "play_pass_subs" passes, but A with B throws.
            if ("play_pass_subs" != product.b) {
                types.add(product.b)
            }
        }
        if (types.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // Stored only after both checks pass, replacing any previous target.
        target = zzai.zzj(list)
    }
}
