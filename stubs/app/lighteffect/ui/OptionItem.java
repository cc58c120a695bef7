// Stand-in for the live-effect library's RGB light renderer (engine not served; the obfuscator put it in this
// package): it keeps the colours, style (size, colour option) and intensity it is given; nothing is drawn.
package app.lighteffect.ui;

public class OptionItem {
    public int[] colors;
    public int sizeProgress;
    public int optionValue;
    public int intensity;

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void applyStyle(int sizeProgress, int optionValue) {
        this.sizeProgress = sizeProgress;
        this.optionValue = optionValue;
    }

    /** Takes a new intensity into the drawing (none here). */
    public void updateIntensity() {
    }
}
