/*
 * One two-field holder serves two unrelated interfaces, and the meaning of a and b depends on
 * which one is called. As a Consumer, it casts a to an embedding callback and b to
 * EmbeddingCompat, then passes both with the received split list to EmbeddingCompat.a. As a
 * critical section, it passes a as an Uploader and b as an Iterable to Uploader.e and returns that
 * result. Calling the wrong interface for how the fields were filled throws ClassCastException.
 */
package androidx.window.embedding;

import androidx.window.extensions.core.util.function.Consumer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

public final class f implements Consumer, SynchronizationGuard.CriticalSection {

    public final Object a;
    public final Object b;

    public f(Object callback, Object compat) {
        this.a = callback;
        this.b = compat;
    }

    @Override // androidx.window.extensions.core.util.function.Consumer
    public void accept(Object value) {
        EmbeddingCompat compat = (EmbeddingCompat) this.b;
        List splits = (List) value;
        EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.a, compat, splits);
    }


    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        return  Uploader.e((Uploader) this.a, (Iterable) this.b);
    }
}
