/*
 * Serves as an image reader, a view binding or a network observer depending on what its three
 * untyped fields hold, so one instance works only in the role its fields were filled for. As a
 * reader, owner supplies a rewindable buffered stream, monitor an LruArrayPool and payload a list
 * passed to d_2. As an observer, owner is a ConnectivityManager, payload the registered callback
 * and monitor the SystemCallbacks that receives the online state.
 */
package app.background.tasks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import app.imaging.SystemCallbacks
import app.network.NetworkObserver
import app.network.ObserverNetworkCallback
import app.pool.LruArrayPool
import app.rewind.InputStreamRewinder
import app.stream.ImageReader
import app.stream.RecyclableBufferedInputStream
import com.bumptech.glide.d_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import java.io.IOException

class NetworkMonitorBinding :
	ViewBinding,
	ImageReader,
	NetworkObserver {

	@JvmField
	var owner: Any? = null

	@JvmField
	var monitor: Any? = null

	@JvmField
	var payload: Any? = null

	override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
		val stream = (owner as InputStreamRewinder).bufferedStream as RecyclableBufferedInputStream
		// Each read first rewinds to the stream's mark, so the decode and both header reads start
		// from the same position.
		stream.reset()
		return BitmapFactory.decodeStream(stream, null, options)
	}

	override fun stopGrowingBuffers() {
		val stream = (owner as InputStreamRewinder).bufferedStream as RecyclableBufferedInputStream
		// Caps markLimit at the current buffer length while holding the stream's lock.
		synchronized(stream) { stream.markLimit = stream.buffer.size }
	}

	@Throws(IOException::class)
	override fun getImageOrientation(): Int {
		val stream = (owner as InputStreamRewinder).bufferedStream as RecyclableBufferedInputStream
		stream.reset()
		return d_2.s(payload as ArrayList<*>, stream, monitor as LruArrayPool)
	}

	override fun isOnline(): Boolean {
		// Any network with internet capability makes this true, and no networks at all gives
		// false.
		val connectivityManager = owner as ConnectivityManager
		@Suppress("DEPRECATION")
		return connectivityManager.allNetworks.any {
			connectivityManager.getNetworkCapabilities(it)?.hasCapability(
				NetworkCapabilities.NET_CAPABILITY_INTERNET,
			) == true
		}
	}

	@Throws(IOException::class)
	override fun getImageType(): ImageType {
		val stream = (owner as InputStreamRewinder).bufferedStream as RecyclableBufferedInputStream
		stream.reset()
		return d_2.w(payload as List<*>, stream, monitor as LruArrayPool)
	}

	override fun getRoot(): View = owner as RelativeLayout

	override fun shutdown() {
		(owner as ConnectivityManager).unregisterNetworkCallback(
			payload as ObserverNetworkCallback,
		)
	}

	companion object {

		// Treats the given network as available or not, and checks the rest for internet access.
		@JvmStatic
		fun updateNetworkState(
			observer: NetworkMonitorBinding,
			network: Network,
			networkAvailable: Boolean,
		) {
			// For the changed network, the passed state is used instead of a capability lookup. If
			// network A is lost and B still has internet, the result is true; if A was the only
			// network, it is false.
			@Suppress("DEPRECATION")
			val online =
				(observer.owner as ConnectivityManager).allNetworks.any {
					(
						if (it ==
							network
						) {
							networkAvailable
						} else {
							(observer.owner as ConnectivityManager).getNetworkCapabilities(
								it,
							)?.hasCapability(
								NetworkCapabilities.NET_CAPABILITY_INTERNET,
							) ==
								true
						}
					)
				}
			(observer.monitor as SystemCallbacks).run {
				synchronized(this) {
					val result =
						if (imageLoader.get() != null) {
							isOnline = online
							Unit
						} else {
							null
						}
					// Without a live image loader there is nothing left to observe for.
					if (result == null) {
						shutdown()
					}
				}
			}
		}
	}
}
