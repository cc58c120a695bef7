/*
 * Routes SeekBar events to one of three receivers held in `target`, chosen by `kind`. Kind 0 tunes
 * parallax sensitivity on a preview activity, kind 1 scales shapes in a fragment, and any other
 * kind resizes a floating control-center button. Kind 0 and the resize kind act live in
 * onProgressChanged. Kind 0 also saves and broadcasts its value when tracking stops, and kind 1
 * acts only then. Starting a touch does nothing.
 */
package app.listener

import app.util.DeviceUtils
import android.content.Intent
import android.view.WindowManager
import android.widget.SeekBar
import com.liveeffectlib.preview.PreviewActivity
import app.store2.ShapeSelectionFragment
import app.render.RenderItem
import settings.ControlCenterButtonSetting
import app.parallax.ParallaxEffect

class SeekBarListener(@JvmField val target: Any?, @JvmField val kind: Int) : SeekBar.
OnSeekBarChangeListener {

  private fun ignoreProgress(seekBar: SeekBar) {}

  private fun ignoreStart(seekBar: SeekBar) {}

  private fun ignoreStop(seekBar: SeekBar) {}

  override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    val receiver = target
    when (kind) {
      0 -> {
        // Progress 50 becomes sensitivity 0.5.
        val newProgress = progress * 1.0f / 100.0f
        val target = receiver as PreviewActivity
        target.parallaxSensitivity = newProgress
        val view = target.liveEffectView
        view.parallaxSensitivity = newProgress
        val renderer = view.renderer
        // Without a renderer, only the activity and view are updated.
        if (renderer != null) {
          renderer.parallaxSensitivity = newProgress
          val effects = renderer.items
          // Every item is cast to RenderItem, and only the first ParallaxEffect found is updated.
          val effect = effects?.firstNotNullOfOrNull { (it as RenderItem).effect as? ParallaxEffect }

          if (effect != null) {
            effect.sensitivity = newProgress
          }
        }
      }
      1 -> {
      }
      else -> {
        val setting = receiver as ControlCenterButtonSetting
        // The width progress is written synchronously on every change, even mid-drag.
        setting.getSharedPreferences("pref_control_center_prefernce", 0).edit()
            .putInt("pref_control_center_button_width_progress", progress).commit()
        val service = setting.service
        // The button is resized only while the service and its button view exist.
        if (service != null && service.buttonView != null) {
          val systemService = setting.applicationContext.getSystemService("window") as WindowManager
          // If dpToPixels returns 50 for 25dp, progress 50 gives a factor of about 1.167 and a
          // width of 58 after truncation.
          val layoutParams = setting.service.buttonView.layoutParams as WindowManager.LayoutParams
          // width grows from 25dp at progress 0 up to a third more at 100
          layoutParams.width = ((progress / 100.0f / 3.0f + 1.0f)
              * DeviceUtils.dpToPixels(25f, setting.resources.displayMetrics)).toInt()
          try {
            // Layout update failures are printed and swallowed.
            systemService.updateViewLayout(setting.service.buttonView, layoutParams)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    }
  }

  public override fun onStartTrackingTouch(seekBar: SeekBar) {
    val kind = kind
  }

  public override fun onStopTrackingTouch(seekBar: SeekBar) {
    val receiver = target
    when (kind) {
      0 -> {
        val parent = receiver as PreviewActivity
        // Sensitivity is saved only when the touch ends, and the change broadcast is limited to
        // this app's package.
        com.bumptech.glide.e_2.r(parent).edit()
            .putFloat("parallax_wallpaper_sensitivity_x", parent.parallaxSensitivity)
            .apply()
        val localIntent = Intent()
        localIntent.action = "action_parallax_sensitivity_change"
        localIntent.setPackage(parent.packageName)
        parent.sendBroadcast(localIntent)
      }
      1 -> {
        // progress 20 maps to 1.0; the stored scale stays within [0.8, 1.2]
        val progress = (seekBar.progress - 20) / 100.0f + 1.0f
        val parent = receiver as ShapeSelectionFragment
        // Progress 60 gives 1.4; the fragment keeps 1.4 while the settings copy is clamped to 1.2.
        parent.scale = progress
        // Throws if the fragment has no settings.
        val config = parent.settings!!
        config.scale = parent.scale
        config.scale = Math.max(0.8f, Math.min(1.2f, config.scale))
        parent.loadBitmaps()
      }
    }
  }
}
