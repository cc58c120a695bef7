package com.android.customization.model.color;

import java.util.function.Supplier;

/** The colour section's first page when none was asked for: the presets' tab, the first. */
public final class DefaultPageSupplier implements Supplier<Integer> {
    public final ColorSectionController controller;

    public DefaultPageSupplier(ColorSectionController controller) {
        this.controller = controller;
    }

    @Override
    public Integer get() {
        return 0;
    }
}
