// Stand-in for the live-effect library's RGB light renderer (engine not served; the obfuscator put it in this
// package): an effect like the app's BreathLightRenderer (app.render.EffectRenderer) that draws the light as a band
// along the four edges in its colours, as wide as its size and as opaque as its intensity; the middle stays empty.
package app.lighteffect.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.view.View;

import app.render.EffectRenderer;

public class OptionItem extends EffectRenderer {
    public int[] colors;
    public int sizeProgress;
    public int optionValue;
    /** 0..100: the light's opacity. */
    public int intensity = 100;
    /** The view the light is drawn in, redrawn when a value changes. */
    public View host;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int width;
    public int height;

    public void setColors(int[] colors) {
        this.colors = colors;
        redraw();
    }

    public void applyStyle(int sizeProgress, int optionValue) {
        this.sizeProgress = sizeProgress;
        this.optionValue = optionValue;
        redraw();
    }

    /** Takes a new intensity into the drawing. */
    public void updateIntensity() {
        redraw();
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (colors == null || colors.length == 0 || width == 0 || height == 0) {
            return;
        }
        // The colours go round the screen and close on the first one.
        int[] ring = new int[colors.length + 1];
        System.arraycopy(colors, 0, ring, 0, colors.length);
        ring[colors.length] = colors[0];
        float band = 2 + sizeProgress / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(band);
        paint.setShader(new SweepGradient(width / 2f, height / 2f, ring, null));
        paint.setAlpha(intensity * 255 / 100);
        canvas.drawRect(band / 2, band / 2, width - band / 2, height - band / 2, paint);
    }

    private void redraw() {
        if (host != null) {
            host.invalidate();
        }
    }
}
