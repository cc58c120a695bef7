/*
 * Bundles small image-loading hooks on one class, and in the companion a timeout queue served by a
 * daemon watchdog thread. Hardware bitmaps are gated by image size on the main thread and by a
 * throttled count of open file descriptors on workers, cached in FileDescriptorCounter under its
 * lock. scheduleTimeout and awaitTimeout share WatchdogTimeout.head, an empty sentinel whose next
 * chain stays sorted by soonest timeout, and WatchdogTimeout.condition. The first schedule call
 * creates the head and starts the thread.
 */
package app.background.tasks

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.callbacks.CallbackEvent
import app.callbacks.CallbackListener
import app.converter.ByteArrayConverter
import app.encode.EncodeOptions
import app.encode.ResourceEncoder
import app.gif.GifDrawable
import app.imaging.FileDescriptorCounter
import app.imaging.HardwareBitmapService
import app.images.ImageRequestManager
import app.manager.Lifecycle
import app.manager.RequestManagerFactory
import app.manager.RequestManagerTreeNode
import app.model.ValueContext
import app.network.NetworkObserver
import app.size.PixelDimension
import app.size.Size
import app.timeout.WatchdogThread
import app.timeout.WatchdogTimeout
import app.util.ByteBufferUtil
import app.value.ValueProvider
import com.bumptech.glide.c_2
import com.bumptech.glide.z_2
import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.play_billing.zzhe
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

class ImageCodecs :
	ValueProvider,
	Transformer<Any?, Any?>,
	RequestManagerFactory,
	ByteArrayConverter,
	CallbackListener,
	ResourceEncoder,
	RequestManagerTreeNode,
	NetworkObserver,
	HardwareBitmapService {
	override fun getDataClass(): Class<*> = ByteBuffer::class.java

	override fun getValue(context: ValueContext): Double = 1.3e2

	// Hardware bitmaps are only allowed when both dimensions exceed 100 pixels.
	override fun allowHardwareMainThread(size: Size): Boolean {
		val width = size.width
		// A dimension that is not a PixelDimension counts as Int.MAX_VALUE and passes: 200 by 50
		// pixels gives false, while 200 pixels by a non-pixel height gives true.
		if ((if (width is PixelDimension) width.px else Int.MAX_VALUE) > 100) {
			val height = size.height
			if ((if (height is PixelDimension) height.px else Int.MAX_VALUE) > 100) {
				return true
			}
		}
		return false
	}

	// Re-counts open file descriptors every 30 decodes or 30 seconds.
	override fun allowHardwareWorkerThread(): Boolean {
		synchronized(FileDescriptorCounter.lock) {
			// The counter is incremented before the time test, so the 30 calls after a recount
			// reuse the cached answer. The next call, or any call more than 30000 ms after the
			// last count, recounts.
			if (FileDescriptorCounter.decodesSinceLastCheck++ < 30 &&
				SystemClock.uptimeMillis() <= FileDescriptorCounter.lastCheckTimestamp + 30000L
			) {
				return FileDescriptorCounter.hasAvailableFileDescriptors
			}
			FileDescriptorCounter.decodesSinceLastCheck = 0
			FileDescriptorCounter.lastCheckTimestamp = SystemClock.uptimeMillis()
			// Fewer than 800 directory entries allows hardware bitmaps, and a null listing counts
			// as empty.
			FileDescriptorCounter.hasAvailableFileDescriptors =
				(FileDescriptorCounter.fileDescriptorDir.list() ?: arrayOf<String>()).size < 800
			return FileDescriptorCounter.hasAvailableFileDescriptors
		}
	}

	override fun isOnline(): Boolean = true

	override fun encode(
		data: Any?,
		file: File,
		options: EncodeOptions,
	): Boolean {
		val drawable = (data as Resource).get() as GifDrawable
		try {
			// The read-only view has its own position, so the decoder buffer's position is left
			// unchanged. An IOException returns false.
			ByteBufferUtil.toFile(drawable.state.loader.decoder.buffer.asReadOnlyBuffer(), file)
		} catch (e: IOException) {
			Log.isLoggable("GifEncoder", 5)
			return false
		}
		return true
	}

	override fun getEncodeStrategy(options: EncodeOptions): Int = 1

	/**
	 * wrap shares the array, so later changes to bs show through the returned buffer.
	 */
	override fun convert(bs: ByteArray): Any = ByteBuffer.wrap(bs)

	override fun build(
		glide: c_2,
		lifecycle: Lifecycle,
		treeNode: RequestManagerTreeNode,
		context: Context,
	): z_2 =
		ImageRequestManager(glide, lifecycle, treeNode, context)

	override fun onCleared() {
	}

	override fun onCallback(event: CallbackEvent) {
	}

	override fun shutdown() {
	}

	override fun apply(o: Any?): Any? = (o as zzhe).zzc()

	companion object {
		// Inserts the node into the watchdog queue, which is ordered by time remaining.
		@JvmStatic
		fun scheduleTimeout(
			node: WatchdogTimeout,
			timeoutNanos: Long,
			hasDeadline: Boolean,
		) {
			if (WatchdogTimeout.head == null) {
				WatchdogTimeout.head = WatchdogTimeout()
				val thread =
					WatchdogThread(
						"Okio Watchdog",
					)
				thread.setDaemon(true)
				thread.start()
			}
			val nanoTime = System.nanoTime()
			// A timeout and a deadline together take the earlier: a 5 s timeout with a deadline 2
			// s away gives nanoTime plus 2 s. Having neither is an AssertionError.
			val result =
				if (timeoutNanos != 0L && hasDeadline) {
					Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime
				} else if (timeoutNanos != 0L) {
					timeoutNanos + nanoTime
				} else if (hasDeadline) {
					node.deadlineNanoTime()
				} else {
					throw AssertionError()
				}
			node.timeoutAt = result
			val remainingNanos = node.timeoutAt - nanoTime
			var previous = WatchdogTimeout.head!!
			var next: WatchdogTimeout?
			while (true) {
				next = previous.next
				// Comparing offsets from nanoTime keeps the ordering right across wrap-around. The
				// strict comparison puts a node after others with the same time.
				if (next == null || remainingNanos < next.timeoutAt - nanoTime) {
					break
				}
				previous = next
			}
			node.next = next
			previous.next = node
			// Only a new front node shortens the watchdog's wait, so only then is it signalled.
			if (previous === WatchdogTimeout.head) {
				WatchdogTimeout.condition.signal()
			}
		}

		// Returns the expired node, the head when the queue stayed idle, or null after waiting.
		@JvmStatic
		@Throws(InterruptedException::class)
		fun awaitTimeout(): WatchdogTimeout? {
			val head = WatchdogTimeout.head!!
			val node = head.next
			val nanoTime = System.nanoTime()
			if (node == null) {
				WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS)
				return if (WatchdogTimeout.head!!.next == null &&
					System.nanoTime() - nanoTime >= WatchdogTimeout.idleTimeoutNanos
				) {
					WatchdogTimeout.head
				} else {
					null
				}
			}
			val waitNanos = node.timeoutAt - nanoTime
			if (waitNanos > 0L) {
				WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
				// Returning null after a timed wait makes the caller recheck, since an earlier
				// node may have arrived in the meantime.
				return null
			}
			WatchdogTimeout.head!!.next = node.next
			node.next = null
			node.state = 2
			return node
		}
	}
}
