// Stand-in for the live-effect library's parallax effect (engine not served): it keeps its sensitivities (x, y).
package app.parallax;

import app.render.EffectRenderer;

public class ParallaxEffect extends EffectRenderer {
    public float sensitivity;
    public float sensitivityY;
}
