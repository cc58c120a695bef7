/*
 * Pairs an image resource shown in a color row with the value that LightColorAdapter matches
 * against its selection.
 */
package app.lighteffect.ui;

public final class ColorOption2 {
    public final int imageRes;
    public final int value;

    public ColorOption2(int imageRes, int value) {
        this.imageRes = imageRes;
        this.value = value;
    }
}
