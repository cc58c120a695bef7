// Stand-in for the colour styles of Android's system palette generator (SystemUI's monet Style, CoreSpec and
// TonalSpec; not a library on Maven Central), under the name of the app's renamed copy: the styles the app names
// (SPRITZ, TONAL_SPOT, VIBRANT, EXPRESSIVE, CONTENT, in the platform's relative order), each with its five tonal palettes of
// 12 shades (tones 99 to 0) that Companion.getColorByRole and palette.ColorScheme read. VIBRANT's and EXPRESSIVE's
// hue turns are fixed here (the platform's vary with the seed's hue).
package palette;

import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.HctSolver;

import java.util.ArrayList;
import java.util.List;

public enum AdUtils {
    SPRITZ(new CoreSpec(new TonalSpec(0, 12, 0), new TonalSpec(0, 8, 0), new TonalSpec(0, 16, 0),
            new TonalSpec(0, 2, 0), new TonalSpec(0, 2, 0))),
    TONAL_SPOT(new CoreSpec(new TonalSpec(0, 36, 0), new TonalSpec(0, 16, 0), new TonalSpec(60, 24, 0),
            new TonalSpec(0, 6, 0), new TonalSpec(0, 8, 0))),
    VIBRANT(new CoreSpec(new TonalSpec(0, 130, 0), new TonalSpec(15, 24, 0), new TonalSpec(30, 32, 0),
            new TonalSpec(0, 10, 0), new TonalSpec(0, 12, 0))),
    EXPRESSIVE(new CoreSpec(new TonalSpec(240, 40, 0), new TonalSpec(45, 24, 0), new TonalSpec(120, 32, 0),
            new TonalSpec(15, 8, 0), new TonalSpec(15, 12, 0))),
    CONTENT(new CoreSpec(new TonalSpec(0, 0, 1), new TonalSpec(0, 0, 0.33), new TonalSpec(0, 0, 0.66),
            new TonalSpec(0, 0, 0.0833), new TonalSpec(0, 0, 0.1666)));

    private final CoreSpec coreSpec;

    AdUtils(CoreSpec coreSpec) {
        this.coreSpec = coreSpec;
    }

    public CoreSpec getCoreSpec() {
        return coreSpec;
    }

    /** The five palettes of a style: three accents and two neutrals. */
    public static final class CoreSpec {
        private final TonalSpec accent1, accent2, accent3, neutral1, neutral2;

        CoreSpec(TonalSpec accent1, TonalSpec accent2, TonalSpec accent3, TonalSpec neutral1, TonalSpec neutral2) {
            this.accent1 = accent1;
            this.accent2 = accent2;
            this.accent3 = accent3;
            this.neutral1 = neutral1;
            this.neutral2 = neutral2;
        }

        public TonalSpec getAccent1() { return accent1; }
        public TonalSpec getAccent2() { return accent2; }
        public TonalSpec getAccent3() { return accent3; }
        public TonalSpec getNeutral1() { return neutral1; }
        public TonalSpec getNeutral2() { return neutral2; }
        public TonalSpec getPrimary() { return accent1; }
        public TonalSpec getSecondary() { return accent2; }
        public TonalSpec getTertiary() { return accent3; }
        public TonalSpec getNeutral() { return neutral1; }
        public TonalSpec getNeutralVariant() { return neutral2; }
    }

    /** One palette: the seed's hue turned by hueAdd; chroma fixed, or (sourceShare > 0) that share of the seed's. */
    public static final class TonalSpec {
        private final double hueAdd, chroma, sourceShare;

        TonalSpec(double hueAdd, double chroma, double sourceShare) {
            this.hueAdd = hueAdd;
            this.chroma = chroma;
            this.sourceShare = sourceShare;
        }

        /** 12 shades, lightest first: tones 99 and 95 (chroma at most 40), then 90, 80, ... 10, 0 (50 is 49.6). */
        public List<Integer> shades(Hct source) {
            double hue = (source.getHue() + hueAdd) % 360.0;
            double c = sourceShare > 0 ? source.getChroma() * sourceShare : chroma;
            List<Integer> shades = new ArrayList<>(12);
            shades.add(HctSolver.solveToInt(hue, Math.min(40.0, c), 99.0));
            shades.add(HctSolver.solveToInt(hue, Math.min(40.0, c), 95.0));
            for (int i = 2; i < 12; i++) {
                shades.add(HctSolver.solveToInt(hue, c, i == 6 ? 49.6 : 100 - (i - 1) * 10));
            }
            return shades;
        }

        /** The shades under the name the colour-icon editor calls them by (PaletteStyle's specs). */
        public List<Integer> generateTones(Hct source) {
            return shades(source);
        }
    }

    /** The style's palettes under the names the colour-icon editor calls them by (its PaletteStyle.specs). */
    public CoreSpec getSpecs() {
        return coreSpec;
    }
}
