// Stand-in for an obfuscated internal of android-gif-drawable, pl.droidsonroids.gif.d_2 (the drawable whose
// package-private listener queue its invalidation handler walks; the public GifDrawable does not expose it):
// only the members app.handlers.MessageHandler3 calls. invalidateSelf() is Drawable's own.
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class d_2 extends Drawable {
    /** The animation listeners told when a loop ends. */
    public final ConcurrentLinkedQueue<Object> h = new ConcurrentLinkedQueue<>();
}
