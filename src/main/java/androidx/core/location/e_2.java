/*
 * For kind 1, each SectionController passed to accept writes its instance state into the Bundle
 * held as target.
 */
package androidx.core.location;

import android.os.Bundle;

import java.util.function.Consumer;

import wallpaper.picker.SectionController;

/** 1: saves each section of the themed-icon page into the bundle. */
public final class e_2 implements Consumer<Object> {
    private final Object target;
    private final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        // Other kinds ignore the item. With kind 1, an item that is not a SectionController fails
        // the cast.
        if (kind == 1) {
            ((SectionController) item).onSaveInstanceState((Bundle) target);
        }
    }
}
