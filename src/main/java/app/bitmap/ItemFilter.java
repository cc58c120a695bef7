package app.bitmap;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

import wallpaper.picker.SectionController;

/** 1: keeps the sections of a page (the themed-icon page) that are available in its context. */
public final class ItemFilter implements Predicate<Object> {
    private final Object target;
    private final int kind;

    public ItemFilter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        if (kind == 1) {
            return ((SectionController) item).isAvailable(((Fragment) target).getContext());
        }
        return true;
    }
}
