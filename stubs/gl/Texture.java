// Stand-in for a texture of the maker's tiled image viewer's GL canvas. Here there is no GL: a texture is
// never uploaded; it is only kept in ALL_TEXTURES so a new GL context can mark it for upload again.
// Only the members the app calls.
package gl;

import java.util.WeakHashMap;

public class Texture {
    /** Every live texture (the keys); a new GL context resets each one. */
    public static final WeakHashMap<Texture, Object> ALL_TEXTURES = new WeakHashMap<>();

    /** 0: not uploaded. */
    public int state;
    /** The canvas it was uploaded to, or null. */
    public GlCanvas canvas;

    public Texture() {
        synchronized (ALL_TEXTURES) {
            ALL_TEXTURES.put(this, null);
        }
    }
}
