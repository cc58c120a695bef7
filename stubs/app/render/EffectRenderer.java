// Stand-in for the live-effect library's effect base class (engine not served): an effect is sized, drawn each
// frame, reset and released; the base does nothing.
package app.render;

import android.graphics.Canvas;

public class EffectRenderer {
    public void draw(Canvas canvas) {
    }

    public void reset() {
    }

    public void release() {
    }

    public void setSize(int width, int height) {
    }
}
