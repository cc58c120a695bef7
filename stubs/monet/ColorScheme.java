// Stand-in for the colour scheme of Android's system palette generator (SystemUI's monet ColorScheme; not a library on
// Maven Central), under the app's renamed package: the five tonal palettes a seed colour gives in a style
// (palette.AdUtils), with the members the app reads.
package monet;

import com.google.android.material.color.utilities.Hct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import palette.AdUtils;

public final class ColorScheme {
    public final AdUtils style;
    public final boolean darkTheme;
    /** The first accent palette, 12 shades lightest first (tone 99 ... 0). */
    public final List<Integer> tones;
    /** The same shades in the theme's order: lightest first in a light theme, darkest first in a dark one. */
    public final List<Integer> colors;

    public ColorScheme(int seed, boolean darkTheme, AdUtils style) {
        this.style = style;
        this.darkTheme = darkTheme;
        this.tones = style.getCoreSpec().getAccent1().shades(Hct.fromInt(seed));
        List<Integer> ordered = new ArrayList<>(tones);
        if (darkTheme) {
            Collections.reverse(ordered);
        }
        this.colors = ordered;
    }

    /** The theme's primary colour: tone 40 in a light theme, tone 80 in a dark one. */
    public int mainColor() {
        return tones.get(darkTheme ? 3 : 7);
    }
}
