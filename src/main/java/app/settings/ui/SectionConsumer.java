package app.settings.ui;

import java.util.function.Consumer;

import wallpaper.picker.SectionController;

/** 0: hides a section of a page (the themed-icon page, opened from the system settings). */
public final class SectionConsumer implements Consumer<Object> {
    private final int kind;

    public SectionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object section) {
        if (kind == 0) {
            ((SectionController) section).onHide();
        }
    }
}
