package com.welrovan.os14.launcher;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;
import java.util.List;

import app.shapes.ShapeItem;

/**
 * The icon editor's choices for a themed icon cache (ColorIconEditBottomDialogFragment): the decorations put on
 * the icons, the stroke around them, and the shapes they are cut to. Saved with the theme when the editor closes.
 */
public class IconPackConfig {
    public List<IconDecOption> decorators = new ArrayList<>();
    /** The stroke around the icons; null for none. */
    public Object stroke;
    public List<ShapeItem> iconShapes = new ArrayList<>();

    /** The built-in widgets' colours by role from the picked text and background colours (ClockView.init). */
    public colortheme.ColorPair createColorPair(android.content.Context context, List<?> primaryColors, List<?> secondaryColors) {
        return new colortheme.ColorPair(primaryColors, secondaryColors);
    }

    /** Takes a stroke option as the stroke around the icons (the editor's looks with a stroke). */
    public void opt(com.android.customization.model.stroke.IconStrokeOption option) {
        stroke = option;
    }
}
