/*
 * Static entry points that forward to EmbeddingBackend.Companion: a returns the backend instance
 * for a context, b installs a decorator override and c resets the companion.
 */
package androidx.window.embedding;

import android.content.Context;

public abstract class e_2 {
    public e_2() {
    }

    public static EmbeddingBackend a(Context context) {
        return EmbeddingBackend.Companion.getInstance(context);
    }

    public static void c() {
        EmbeddingBackend.Companion.reset();
    }

    public static void b(EmbeddingBackendDecorator embeddingBackendDecorator) {
        EmbeddingBackend.Companion.overrideDecorator(embeddingBackendDecorator);
    }

    static {
        EmbeddingBackend.Companion companion = EmbeddingBackend.Companion;
    }
}
