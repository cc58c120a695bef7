/*
 * Draws a pulsing glow along the left and right screen edges and cycles through color sets over
 * time. applyItem loads the colors, duration, stroke width and length from an item or from stored
 * values, and it keeps the current phase. buildColors turns each base color into a gradient pair
 * that runs from a lighter shade to the base color. Each draw call advances the time-based
 * progress and turns it into paint alpha through the interpolator. For each side, draw then
 * rebuilds the shared path with buildPath and fills it, so one side must be drawn before the path
 * is rebuilt for the other.
 */
package app.lighteffect.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.rgbLight.BreathLightItem;

import app.render.EffectRenderer;

import anim.EffectInterpolator;

public final class BreathLightRenderer extends EffectRenderer {
    public Context context;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public EffectInterpolator interpolator = new EffectInterpolator();

    public int [][] colorSets;
    public long startTime;
    public int durationMs;
    public int colorIndex;
    public float progress;
    public int width;
    public int height;
    public int strokeWidth;
    public float lengthRatio;


    public Path path = new Path();
    public BreathLightItem item;

    @Override
    public final void draw(Canvas canvas) {
        // A durationMs of 0 skips the timing block, so progress and alpha keep their last values.
        if (this.durationMs != 0) {
            if (this.startTime == 0) {
                this.startTime = System.currentTimeMillis();
            }
            long elapsed = System.currentTimeMillis() - this.startTime;
            // When more than durationMs has passed, timing restarts and the next color set is
            // used. The index wraps to 0 after the last set, so with 3 sets an index of 2 becomes
            // 3 and then 0.
            if (elapsed > this.durationMs) {
                elapsed = 0;
                this.startTime = 0;
                this.colorIndex++;
            }
            if (this.colorIndex >= this.colorSets.length) {
                this.colorIndex = 0;
            }
            // Example: durationMs 4000 and elapsed 1000 give a progress of 0.25.
            this.progress = (float) elapsed / (float) this.durationMs;
        }
        this.paint.setStyle(Paint.Style.FILL);
        // The interpolated progress is multiplied by 255 and becomes the alpha of both edge
        // shapes.
        int i = (int) (this.interpolator.getInterpolation(this.progress) * 255.0f);
        this.paint.setAlpha(i);
        if (this.colorSets != null && this.colorSets.length > 0) {
            int[] colors = this.colorSets[this.colorIndex];
            if (colors != null && colors.length >= 2) {
                buildPath(true);
                // The gradient runs from colors[0], the lighter shade, at the outer edge x = 0 to
                // the base color at x = strokeWidth. CLAMP holds the end colors beyond that span.
                this.paint.setShader(new LinearGradient(0, this.height / 2, this.strokeWidth, this.height / 2, colors, null, Shader.TileMode.CLAMP));
                canvas.drawPath(this.path, this.paint);
                buildPath(false);
                // The right edge is a mirror image: the lighter shade sits at x = width and the
                // base color at width - strokeWidth.
                this.paint.setShader(new LinearGradient(this.width, this.height / 2, this.width - this.strokeWidth, this.height / 2, colors, null, Shader.TileMode.CLAMP));
                canvas.drawPath(this.path, this.paint);
            }
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void release() {
        // After release, paint and path are null, so draw and buildPath must not run again.
        this.context = null;
        this.item = null;
        this.path = null;
        this.paint = null;
        this.colorSets = null;
    }

    @Override
    public final void setSize(int w, int h) {
        // The stored size is read by buildPath and by the gradients on the next draw.
        if (this.width == w && this.height == h) {
            return;
        }
        this.width = w;
        this.height = h;
    }


    // Pairs each color with a lighter variant of itself for the edge gradient.
    public final void buildColors(int[] prefColors) {
        // Each pair is [lighter, base], and draw places index 0 at the outer edge. Example: a
        // lightness of 0.5 becomes 0.7, while 0.9 would become 1.1 and is capped at 1.0.
        this.colorSets = new int[prefColors.length][];
        for (int i = 0; i < this.colorSets.length; i++) {
            int[] colors = new int[2];
            int color = prefColors[i];
            int a = Color.alpha(color);
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            float[] hsl = new float[3];
            ColorUtils.RGBToHSL(r, g, b, hsl);
            hsl[2] = hsl[2] + 0.2f;
            hsl[2] = Math.min(hsl[2], 1.0f);
            colors[0] = ColorUtils.HSLToColor(hsl);
            colors[1] = prefColors[i];
            this.colorSets[i] = colors;
        }
    }

    public final void applyItem(LiveEffectItem item) {
        // The cast throws ClassCastException for any item that is not a BreathLightItem.
        this.item = (BreathLightItem) item;
        buildColors(this.item.usePrefs ? com.bumptech.glide.e_2.v(this.context) : this.item.colors);
        this.durationMs = this.item.duration;
        // Moving startTime back by the current progress keeps the pulse phase when an item is
        // reloaded. With progress 0.5 and a duration of 4000, startTime is set 2000 ms in the
        // past.
        long elapsedTime = (long) (this.progress * this.durationMs);
        this.startTime = System.currentTimeMillis() - elapsedTime;
        this.strokeWidth = this.item.usePrefs ? com.bumptech.glide.e_2.r(this.context).getInt("pref_breath_light_width", 32) : this.item.width;
        this.lengthRatio = this.item.usePrefs ? com.bumptech.glide.e_2.r(this.context).getFloat("pref_breath_light_length", 0.8f) : this.item.length;
        // The length is clamped to 0.1–1.0, so 1.5 becomes 1.0 and 0.05 becomes 0.1.
        this.lengthRatio = Math.max(0.1f, Math.min(1.0f, this.lengthRatio));
    }


    // Builds the curved glow shape along the left or the right edge.
    public final void buildPath(boolean left) {
        this.path.reset();
        // Example: height 2000 and lengthRatio 0.8 give lightH 1600, top 200, middle 1000 and
        // bottom 1800, which centers the glow vertically.
        int lightH = (int) (this.height * this.lengthRatio);
        int top = (this.height - lightH) / 2;
        int middle = lightH / 2 + top;
        int lx = left ? 0 : this.width;
        // rx lies strokeWidth in from the chosen edge and is the deepest x the shape reaches.
        int rx = left ? lx + this.strokeWidth : lx - this.strokeWidth;
        // The path starts on the edge, curves in to (rx, middle), curves back out to the edge at
        // bottom, and close joins the two edge points, giving a shape that bulges inward.
        this.path.moveTo(lx, top);
        this.path.quadTo(rx, androidx.constraintlayout.core.a_2.B(middle - top, 3.0F, 4.0F, top), rx, middle);
        int leftOuter = left ? 0 : this.width;
        int bottom = (this.height + lightH) / 2;
        this.path.quadTo(rx, androidx.constraintlayout.core.a_2.B(bottom - middle, 1.0F, 4.0F, middle), leftOuter, bottom);
        this.path.close();
    }

}
