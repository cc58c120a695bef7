/*
 * Callback that receives the color int a swatch reports when it is clicked.
 */
package app.ui.colorswatch;

public interface OnColorSelectedListener{
    public void onColorSelected(int colorValue);
}
