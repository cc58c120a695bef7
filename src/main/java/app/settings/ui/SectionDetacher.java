package app.settings.ui;

import java.util.function.Consumer;

import wallpaper.picker.SectionController;

/** Releases a section of the themed-icon page before its list is cleared. */
public final class SectionDetacher implements Consumer<Object> {
    @Override
    public void accept(Object section) {
        ((SectionController) section).release();
    }
}
