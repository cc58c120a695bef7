// Stand-in for the live-effect library's effect base class (engine not served).
package app.render;

public class EffectRenderer {
}
