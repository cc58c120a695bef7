/*
 * Runs one of eleven numbered actions or a fallback, picked by kind when the runnable executes,
 * with target and argument cast to whatever that branch expects. Callers must pair kind with
 * matching objects, because a mismatch only shows up as a ClassCastException inside run. The
 * branches cover delivering a loaded resource to its callback, showing media, starting an
 * activity, billing and ad error replies, cancelling slow futures, refreshing list pages, loading
 * GIFs from the media store, scroll animation, crop results, notification inserts and queuing
 * events.
 */
package app.background.tasks

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.MediaStore
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.wallpaperpicker.WallpaperCropActivity
import com.da.config.activity.AppRecommendActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.gallery.imageselector.entry.Image
import com.google.android.gms.internal.play_billing.zzb
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.notificationtoolbar.NotificationCenterView
import com.welrovan.theme.store.view.WallpaperDetailScrollBehavior
import app.anim.ActionTask
import app.crop.LoadTask
import app.events.EventHub
import app.events.PendingEvent
import app.loader.ImageListListener
import app.handler.TaskDispatcher
import app.request.ResourceCallback
import app.request.ResourceRequest
import app.executor.ExecutorPool
import app.widget.AppListPage
import com.bumptech.glide.g
import m7.ThemeFlags
import java.io.File
import java.util.Collections
import java.util.concurrent.Future

class TaskRunnable(
	val kind: Int,
	val target: Any?,
	val argument: Any?,
) : Runnable {
	/**
	 * Scroll-animation form, which always builds kind 8 with the view as the argument.
	 */
	constructor(
		target: WallpaperDetailScrollBehavior?,
		view: View,
	) : this(8, target, view)

	// The flag only distinguishes this overload, which takes the argument first.
	constructor(
		argument: Any?,
		kind: Int,
		target: Any?,
		marker: Boolean,
	) : this(kind, target, argument)

	override fun run() {
		when (kind) {
			0 -> {
				val request = argument as ResourceRequest
				request.verifier
					.check()
				// The request's lock is taken before the job's monitor. The resource is acquired
				// before onResourceReady and the job is released afterwards, so each successful
				// delivery is balanced; release also runs when the callback was no longer
				// registered.
				synchronized(request.lock) {
					synchronized(target as LoadJob) {
						val callbacks = (target as LoadJob).callbacks
						val callback =
							argument as ResourceCallback
						val key =
							CallbackEntry(
								callback,
								ExecutorPool.callbackExecutor,
							)
						// Only notify callbacks that are still registered with the job.
						if (callbacks.entries
								.contains(
									key,
								)
						) {
							(target as LoadJob).resource.acquire()
							val job = target as LoadJob
							val readyCallback = argument as ResourceCallback
							try {
								(readyCallback as ResourceRequest).onResourceReady(
									job.resource,
									job.dataSource,
								)
							} catch (e: Throwable) {
								// A failure inside onResourceReady is rethrown wrapped.
								// removeCallback and release are then skipped,
								// though both locks are released.
								throw CallbackException(
									e,
								)
							}
							(target as LoadJob).removeCallback(
								argument as ResourceCallback,
							)
						}
						(target as LoadJob).release()
					}
				}
			}

			1 -> {
				val dispatcher = target as TaskDispatcher
				if (!(
						dispatcher.target as AppRecommendActivity
					).isFinishing
				) {
					val file =
						argument as File?
					if (file != null && file.exists()) {
						val name = file.name
						// Files ending in .png show as images and .gif as animations, and any
						// other existing file plays as a video after being made visible. A null or
						// missing file, or a finishing activity, does nothing.
						if (name.endsWith(".png")) {
							(
								dispatcher.target as AppRecommendActivity
							).mediaView.showImage(
								file,
							)
						} else if (name.endsWith(".gif")) {
							(
								dispatcher.target as AppRecommendActivity
							).mediaView.showGif(
								file,
							)
						} else {
							if (file.exists()) {
								val mediaView =
									(
										dispatcher.target as AppRecommendActivity
									).mediaView
								mediaView.videoView.setVideoPath(
									file.absolutePath,
								)
								mediaView.videoView.visibility =
									0
								mediaView.videoView.start()
							}
						}
					}
				}
			}

			2 ->
				try {
					(argument as Context).startActivity(
						target as Intent,
					)
				} catch (e: Exception) {
					// A failed launch is printed and swallowed, so the caller gets no signal.
					e.printStackTrace()
				}

			3 -> {
				val billingClient =
					argument as com.android.billingclient.api.a_2
				val billingResult =
					com.android.billingclient.api.c0_2.m
				// The listener always receives this fixed result together with an empty product
				// list.
				billingClient.k(
					com.android.billingclient.api.a0_2.a(24, 7, billingResult),
				)
				(
					target as ProductDetailsResponseListener
				).onProductDetailsResponse(billingResult, ArrayList<Any>())
			}

			4 -> {
				val future =
					argument as Future<*>
				// Only a future that is still running is cancelled, with interruption, and only
				// then is the optional target callback run.
				if (!future.isDone && !future.isCancelled) {
					future.cancel(true)
					zzb.zzk(
						"BillingClient",
						"Async task is taking too long, cancel it!",
					)
					val callback = target as Runnable?
					if (callback != null) {
						callback.run()
					}
				}
			}

			5 -> {
				// The listener always receives this fixed error, with code -1, for the given ad.
				val e =
					AdError(
						-1,
						"Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.",
					)
				(
					argument as AdListener
				).onError(
					target as Ad,
					e,
				)
			}

			6 -> {
				// More than eight items shows both lists: 9 fills both adapters, while 8 or a null
				// count fills only the primary one and hides extraView. Visibility 0 is visible, 4
				// invisible and 8 gone, so under IS_IOS_LAUNCHER the header and footer keep their
				// space in the first case but not in the second.
				val page = target as AppListPage
				val count =
					argument as Int?
				if (count != null && count > 8) {
					val primaryAdapter = page.primaryAdapter
					primaryAdapter.items = page.primaryItems
					primaryAdapter.notifyDataSetChanged()
					val secondaryItems = page.secondaryItems
					val secondaryAdapter = page.secondaryAdapter
					secondaryAdapter.items = secondaryItems
					secondaryAdapter.notifyDataSetChanged()
					if (Utilities.IS_IOS_LAUNCHER) {
						page.extraView
							.visibility =
							0
						page.headerView
							.visibility =
							4
						page.footerView
							.visibility =
							4
					}
				} else {
					val primaryAdapter = page.primaryAdapter
					primaryAdapter.items = page.primaryItems
					primaryAdapter.notifyDataSetChanged()
					page.extraView
						.visibility =
						8
					if (Utilities.IS_IOS_LAUNCHER) {
						page.headerView
							.visibility =
							8
						page.footerView
							.visibility =
							8
					}
				}
				page.isLoaded = true
			}

			7 -> {
				var list: ArrayList<Image>
				val uri =
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI
				val context = argument as Context
				val contentResolver =
					context.contentResolver
				var cursor: Cursor? =
					null
				// A failed query is ignored and leaves the cursor null, which yields an empty
				// list. A row that fails to read is printed and skipped.
				try {
					cursor =
						contentResolver.query(
							uri,
							arrayOf(
								"_data",
								"_display_name",
								"date_added",
								"_id",
							),
							"mime_type = ?",
							arrayOf("image/gif"),
							"date_added",
						)
				} catch (e: Exception) {
				}
				list = ArrayList()
				if (cursor != null) {
					while (cursor.moveToNext()) {
						try {
							val path =
								cursor.getString(
									cursor.getColumnIndex(
										"_data",
									),
								)
							val displayName =
								cursor.getString(
									cursor.getColumnIndex(
										"_display_name",
									),
								)
							val dateAdded =
								cursor.getLong(
									cursor.getColumnIndex(
										"date_added",
									),
								)
							val id =
								cursor.getLong(
									cursor.getColumnIndex(
										"_id",
									),
								)
							// Each entry carries a content URI built from its row _id.
							list.add(
								Image(
									path,
									dateAdded,
									displayName,
									1L,
									ContentUris.withAppendedId(
										MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
										id,
									),
								),
							)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
					cursor.close()
				}
				// Newest images first.
				Collections.reverse(list)
				val images =
					g.h(context, list, false)
				(
					target as ImageListListener
				).onImagesLoaded(images)
			}

			8 -> {
				val behavior = target as WallpaperDetailScrollBehavior
				if (behavior.scroller
						.computeScrollOffset()
				) {
					// Each frame copies the scroller's current Y into the view's translationY.
					val offset =
						behavior.scroller.currY.toFloat()
					(
						argument as View
					).translationY =
						offset
					// Keep animating until the scroller has finished.
					if (ThemeFlags.usePostOnAnimation) {
						(
							argument as View
						).postOnAnimation(
							this,
						)
					} else {
						(
							argument as View
						).post(
							this,
						)
					}
				}
			}

			9 -> {
				val state =
					(argument as LoadTask).state
				val activity = target as WallpaperCropActivity
				// Any state other than 2 shows a long toast and closes the activity, while state 2
				// only enables the apply button.
				if (state != 2) {
					Toast
						.makeText(
							activity,
							2131953887,
							1,
						).show()
					activity.finish()
				} else {
					activity.applyButton.setEnabled(true)
				}
			}

			10 -> {
				// The new notification goes to the front of the list before the adapter is told of
				// an insertion.
				val task = target as ActionTask
				(
					task.extra as NotificationCenterView
				).notifications.add(
					0,
					argument as StatusBarNotification,
				)
				(
					task.extra as NotificationCenterView
				).notificationAdapter.notifyItemInserted(
					1,
				)
			}

			else -> {
				// With an active session the event is neither queued nor sent here.
				val hub = target as EventHub
				val session = hub.session
				// Queue the event while there is no active session.
				if (session == null || !session.isActive) {
					hub.pendingEvents.add(
						argument as PendingEvent,
					)
				}
			}
		}
	}
}
