/*
 * A single class implements many unrelated callback interfaces, and each instance serves one role
 * chosen by `kind`, with `target` cast to the object that role acts on. Most interface methods
 * have one implementation and cast `target` directly without checking `kind`. `onActivityResult`
 * and `onSuccess` branch on `kind` to pick a receiver type. A mismatched `kind` and `target` fails
 * with a ClassCastException at the first cast. Two pieces of state are shared across calls:
 * `tryAcquire` and `release` lock this instance and wake waiters on it, and `update` reuses the
 * 8-byte buffer kept in `target`.
 */
package app.adapter

import app.ui.Holder
import app.listener.TaskRunner
import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import b.FileCopier
import app.customization.IconDecoratorController
import app.customization.ThemeSwitchRunnable
import helper.OptionItem
import com.android.customization.model.color.ColorPickerDialogFragment
import app.ui.colorswatch.OnColorSelectedListener
import com.android.wallpaperpicker.WallpaperPickerActivity
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.welrovan.os14.launcher.Launcher
import com.welrovan.theme.store.MineTabActivity
import com.welrovan.theme.store.RippleView
import com.liveeffectlib.LiveEffectItem
import com.liveeffectlib.LiveEffectSettingActivity
import com.liveeffectlib.PictureEffectSettingActivity
import com.liveeffectlib.rgbLight.BreathLightItem
import app.handlers.RippleCompleteListener
import app.billing.BillingManager
import com.android.billingclient.api.Purchase
import h8.RenderThread
import j8.OptionListener
import manager.ApplyCallback
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicReference
import settings.SettingsClient
import app.settings.ui.BaseThemeFragment
import m.Cache
import m.CacheKey
import m.CacheResult
import m.CacheSession
import tonal.ThemeScheme
import app.effect.EffectSelectListener
import app.transition.DrawableCallback
import t2.EntryFactory
import com.bumptech.glide.load.Option

/**
 * `target` is a `var` so the one-argument constructor can replace the null it passes up with the
 * state its kind needs.
 */
class MultiCallback(@JvmField var target: Any?, @JvmField val kind: Int)
    : ActivityResultCallback<Any?>, OptionItem, OnColorSelectedListener, AdViewParentApi,
  RippleCompleteListener, com.android.billingclient.api.n_2, Option.CacheKeyUpdater<Any>, ApplyCallback, OptionListener,
  EffectSelectListener, EntryFactory {

  /**
   * Kinds that own their state build it here: 17 gets a fresh ValueAnimator, 9 gets the buffer
   * used by update(), 13 leaves target null, and every other kind gets the hue table read by
   * valueFor().
   */
  constructor(kind: Int) : this(null, kind) {
    when (kind) {
      17 -> target = ValueAnimator()
      13 -> { /* NO-OP */ }
      9 -> target = ByteBuffer.allocate(java.lang.Long.BYTES)
      else -> {
        // (hue, value) breakpoints read by valueFor()
        target = listOf(
            Pair(0, 120), Pair(21, 120),
            Pair(51, 20), Pair(121, 45),
            Pair(151, 20), Pair(191, 15),
            Pair(271, 20),
            Pair(321, 120), Pair(360, 120))
      }
    }
  }

  private fun ignoreFailure(e: Throwable) {

  }

  private fun ignoreError(e: Throwable) {

  }

  /**
   * Forwards purchase results to BillingManager; `target` must be a TaskRunner whose payload is
   * the BillingManager. The list cast is unchecked, so element types are only checked when they
   * are read.
   */
  override fun a(g1: com.android.billingclient.api.g, list: List<*>?) {
    @Suppress("UNCHECKED_CAST")
    BillingManager.onPurchasesResult((target as TaskRunner).payload as BillingManager, g1, list as List<Purchase>?)
  }

  @Suppress("UNCHECKED_CAST")
  override fun valueFor(source: ThemeScheme): Double {
    // Only kinds built by the one-argument constructor's else branch hold the hue table; kinds 9,
    // 13 and 17 would fail this cast.
    return FileCopier.valueForHue(source.hue, target as List<Pair<Int, Int>>)
  }

  fun openEntry(): CacheResult? {
    val session = target as CacheSession
    val cache = session.cache as Cache
    // Marking the session used and looking up the key happen under the cache's monitor, so they
    // are atomic with respect to any other block synchronized on the same cache.
    val entry = synchronized(cache) {
      session.markUsed(true)
      cache.lookup((session.key as CacheKey).id)
    }
    // Returns null when the cache has no entry for the session's key.
    return if (entry != null) CacheResult(entry) else null
  }

  @Suppress("UNCHECKED_CAST")
  fun clearReference() {
    (target as AtomicReference<Any?>).set(null)
  }

  override fun onActivityResult(path: Any?) {
    // Kind 0 expects a list result and a Launcher target; every other kind expects a Uri for a
    // WallpaperPickerActivity, and a null result is ignored.
    when (kind) {
      0 -> {
        val list = path as List<*>
        val parent = target as Launcher
        val extras = SharedCache.cache.get(parent) as ImagePickerHolder?
      }
      else -> {
        if (path != null) {
          val uri = path as Uri
          (target as WallpaperPickerActivity).handlePickedImage(uri, false)
        }
      }
    }
  }

  override fun onSuccess() {
    // Kind 1 reads the enabled flag now and posts a ThemeSwitchRunnable to the view's message
    // queue, only when a listener is set; any other kind finishes the BaseThemeFragment's
    // activity.
    when (kind) {
      1 -> {
        val parent = target as IconDecoratorController
        if (parent.listener != null) {
          val enabled = SettingsClient.getInstance(parent.view.context).isEnabled()
          parent.view.post(ThemeSwitchRunnable(this, enabled))
        }
      }
      else -> {
        val parent: BaseThemeFragment = target as BaseThemeFragment
        try {
          // A fragment that is not attached has no activity, and any exception thrown while
          // finishing is swallowed.
          val activity: Activity? = parent.activity
          if (activity != null) {
            activity.finish()
          }
        } catch (e : Exception) {
        }
      }
    }
  }

  override fun onEffectSelected(liveEffect: LiveEffectItem?) {
    val parent = target as LiveEffectSettingActivity
    // A null argument throws here, because the cast is to a non-null type.
    val mSelectedEffect: LiveEffectItem = liveEffect as LiveEffectItem
    parent.selectedItem = mSelectedEffect
    parent.effectName = mSelectedEffect.getEffectName()
    parent.updatePreview()

    // Breath colors are copied to the activity, the renderer and the color views only after the
    // preview refresh, and only for BreathLightItem effects.
    val targetItem = parent.selectedItem
    if (targetItem is BreathLightItem) {
      parent.breathColors = targetItem.colors
      parent.effectView.getRenderer().setBreathColors(parent.breathColors)
      parent.updateColorViews(parent.breathColors)
    }
  }

  /**
   * Grants ownership when the render thread is free or already owned by `request`, wakes waiters
   * and returns true; otherwise it returns false at once without waiting. The lock is this
   * callback, not the RenderThread.
   */
  fun tryAcquire(request: RenderThread) : Boolean {
    var notify = false
    synchronized(this) {
      val parent = target as RenderThread
      if (parent.owner === request || parent.owner == null) {
        parent.owner = request
        (this as Object).notifyAll()
        notify = true
      }
    }
    return notify
  }

  /**
   * Always marks `clearRequest` exited and notifies, but clears ownership only if `clearRequest`
   * is the owner.
   */
  fun release(clearRequest: RenderThread) {
    synchronized(this) {
      clearRequest.exited = true
      val parent = target as RenderThread
      if (parent.owner === clearRequest) {
        parent.owner = null
      }
      (this as Object).notifyAll()
    }
  }

  override fun onColorSelected(color: Int) {
    // colorToHSV fills hue, saturation and value; opaque pure red gives [0, 1, 1], so the hub's
    // saturation becomes 1.
    val hsv = floatArrayOf(0f, 0f, 0f)
    Color.colorToHSV(color, hsv)
    val parent = target as ColorPickerDialogFragment
    val colorHubView = parent.colorHubView
    colorHubView.saturation = hsv[1]
    val colorSatView = parent.colorSatView
    colorSatView.hsv = hsv
    colorHubView.invalidate()
    val colorSatView2 = parent.colorSatView
    colorSatView2.invalidate()
    // The listener is called after both views are invalidated, and is skipped when unset.
    val listener = parent.listener
    if (listener != null) {
      listener.onColorSelected(color)
    }
  }

  override fun onComplete(e: RippleView) {
    val parent = target as MineTabActivity
    // indexOf gives -1 if currentTab is not in tabs.
    parent.selectPage(parent.tabs.indexOf(parent.currentTab))
  }

  override fun onError(paramThrowable: Throwable) {
    val kind = kind
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    // Forwards configuration changes to the AdView held in `target`.
    AdView.`access$001`(target as AdView, newConfig)
  }

  // Digests the key bytes, then the long value through the shared 8-byte buffer.
  override fun update(messages: ByteArray, o: Any, digest: MessageDigest) {
    // A value that is not a Long throws ClassCastException.
    val version = o as Long
    digest.update(messages)
    // The buffer is shared by every call on this instance, so the reset, write and read must not
    // interleave with another thread's.
    synchronized(target as ByteBuffer) {
      (target as Buffer).position(0)
      digest.update((target as ByteBuffer)
          .putLong(version).array())
    }
  }

  override fun create(adSize: Int, animate: Boolean): DrawableCallback {
    // Wraps the entry made by the wrapped factory in a Holder together with this callback.
    val e = (target as EntryFactory).create(adSize, animate)
    return Holder(this, e)
  }

  override fun onConfirm(s: String): Boolean {
    // Characters at or below space are trimmed before parsing, so " 3 " gives 3; non-numeric text
    // throws NumberFormatException.
    val slot = s.trim { it <= ' ' }.toInt()
    val pictureEffectSettingActivity = target as PictureEffectSettingActivity
    // The slot is stored on the activity before the image-only picker is launched; the method
    // always returns false.
    pictureEffectSettingActivity.pickSlot = slot
    val imagePickerHolder = pictureEffectSettingActivity.pickImageLauncher
    imagePickerHolder.launch(PickVisualMediaRequest.Builder()
        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
    return false
  }
}
