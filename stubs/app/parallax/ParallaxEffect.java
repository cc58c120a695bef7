// Stand-in for the live-effect library's parallax effect (engine not served): it keeps its sensitivity.
package app.parallax;

import app.render.EffectRenderer;

public class ParallaxEffect extends EffectRenderer {
    public float sensitivity;
}
