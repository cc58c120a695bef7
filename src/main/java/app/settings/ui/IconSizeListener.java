/*
 * Callbacks reporting new size, position and alpha values for an icon.
 */
package app.settings.ui;

public interface IconSizeListener {
    void onSizeChanged(float size);
    void onPositionChanged(float position);
    void onAlphaChanged(float alpha);
}
