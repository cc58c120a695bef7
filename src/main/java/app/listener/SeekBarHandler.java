/*
 * Turns seek bar progress into a setting chosen by an integer mode, casting the untyped target to
 * match: mode 0 sets parallax sensitivity on a PreviewActivity, mode 1 an RGB light value, mode 2
 * the music volume, and any other mode an icon-size position. Only mode 0 acts on release, saving
 * the value and broadcasting the change.
 */
package app.listener;

import android.content.Intent;
import android.media.AudioManager;
import android.widget.SeekBar;

import com.welrovan.os14.switchwidget.util.MediaSeekBar;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.liveeffectlib.views.LiveEffectGLSurfaceView;

import app.render.EffectRenderer;
import app.render.RenderItem;
import app.render.WallpaperRenderer;

import java.util.ArrayList;

import app.settings.ui.IconSizeListener;
import app.settings.ui.OpacityHost;
import app.parallax.ParallaxEffect;

/**
 * Seek bar listener shared by several screens; the mode selects what the target does
 * with the progress.
 */

public final class SeekBarHandler implements SeekBar.OnSeekBarChangeListener {

    /**
     * Must match the runtime type of target, since every branch casts target without checking.
     */
    public final int mode;

    public final Object target;

    public SeekBarHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void applyParallax(SeekBar seekBar) {
    }

    private void applyRgbLight(SeekBar seekBar) {
    }

    private void applyVolume(SeekBar seekBar) {
    }

    private void applyBrightness(SeekBar seekBar) {
    }

    private void applyScale(SeekBar seekBar) {
    }

    private void applyAlpha(SeekBar seekBar) {
    }

    private void applyText(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                // Progress is read as a percentage, e.g. 50 gives 0.5.
                float value = progress * 1.0f / 100;
                PreviewActivity act = (PreviewActivity) target;
                act.parallaxSensitivity = value;
                LiveEffectGLSurfaceView view = act.liveEffectView;
                view.parallaxSensitivity = value;
                WallpaperRenderer renderer = view.renderer;
                if (renderer != null) {
                    renderer.parallaxSensitivity = value;
                    ArrayList<RenderItem> items = renderer.items;
                    ParallaxEffect parallax = null;
                    if (items != null) {
                        // first parallax effect among the rendered items
                        for (RenderItem item : items) {
                            EffectRenderer effect = item.effect;
                            // parallax is reassigned for every item, so after the loop it is
                            // non-null only if the loop broke on a ParallaxEffect.
                            parallax = effect instanceof ParallaxEffect ? (ParallaxEffect) effect : null;
                            if (parallax != null) {
                                break;
                            }
                        }
                    }
                    if (parallax != null) {
                        parallax.sensitivity = value;
                    }
                }
            } return;
            case 1: {
                // Progress of 5 or less is ignored, so this bar never sets primaryValue below 6.
                if (progress > 5) {
                    RGBLightSettingActivity rgb = (RGBLightSettingActivity) target;
                    rgb.primaryValue = progress;
                    rgb.previewView.getRenderer().setValues(rgb.primaryValue, rgb.secondaryValue);
                }

            } return;
            case 2: {
                MediaSeekBar mt = (MediaSeekBar) target;
                // Flags 0 changes the volume without showing the system volume UI; reading it back
                // puts the level the system actually applied on volumeBar.
                mt.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                final int mediaVolume = mt.audioManager.getStreamVolume(3);
                mt.volumeBar.setProgress(mediaVolume);
            } return;
            default: {
                // Maps progress to roughly -1..1 around the bar's middle: with max 100, progress
                // 75 gives (75 - 50) / 50 = 0.5, and the label then shows (int)(0.5 * 20) = 10.
                float value2 = (progress - seekBar.getMax() / 2.0f) / (seekBar.getMax() / 2);
                OpacityHost host = (OpacityHost) target;
                IconSizeListener scaleView = host.sizeListener;
                // Without a size listener neither the position nor the label is updated.
                if (scaleView != null) {
                    scaleView.onPositionChanged(value2);
                    host.binding.valueText.setText("" + (int) (value2 * 20.0f));
                }
            } return;

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only mode 0 reacts to release; the value is saved once here instead of on every progress
        // step.
        switch (mode) {
            case 0:
                PreviewActivity act = (PreviewActivity) this.target;
                float y = act.parallaxSensitivity;
                com.bumptech.glide.e_2.r(act).edit().putFloat("parallax_wallpaper_sensitivity_y", y).apply();
                Intent intent = new Intent();
                intent.setAction("action_parallax_sensitivity_change");
                // Limiting the broadcast to the app's own package keeps it from reaching other
                // apps.
                intent.setPackage(act.getPackageName());
                act.sendBroadcast(intent);
                return;
        }
    }
}
