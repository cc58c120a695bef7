package com.android.customization.model.stroke;

/**
 * The icons' stroke choice: whether the icon shape is outlined and in which colour. Saved as JSON
 * to the launcher's "icon_stroke_name" (ThemeIconFragment.applySettings) and set by the colour
 * icon dialog's themes.
 */
public class IconStrokeOption {
    public boolean strokeShape;
    public int strokeColor;
    /** How the stroke is drawn: 0 plain, 1 and 2 the editor's other stroke looks. */
    public int strokeType;
    /** The stroke takes its colour from each icon (the icon-style picker's auto-fit row). */
    public boolean autoFitColor;
}
