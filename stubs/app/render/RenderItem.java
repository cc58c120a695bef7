// Stand-in for one layer of the live-effect library's renderer (engine not served): the effect it draws.
package app.render;

public class RenderItem {
    public EffectRenderer effect;

    public RenderItem(EffectRenderer effect) {
        this.effect = effect;
    }
}
