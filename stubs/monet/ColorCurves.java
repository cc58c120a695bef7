// Stand-in for the seed-colour helpers of Android's system palette generator (SystemUI's monet ColorScheme companion;
// not a library on Maven Central), under the app's renamed package.
package monet;

import android.graphics.Color;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.material.color.utilities.Hct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ColorCurves {
    /** The wallpaper's seed colours: its colours of chroma 5 or more, most used first; the default seed without any. */
    public static List<Integer> extractColors(WallpaperColorWrap colors) {
        List<Integer> seeds = new ArrayList<>();
        Map<Integer, Integer> population = colors.getAllColors();
        if (!population.isEmpty()) {
            List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(population.entrySet());
            entries.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
            for (Map.Entry<Integer, Integer> entry : entries) {
                if (Hct.fromInt(entry.getKey()).getChroma() >= 5.0) {
                    seeds.add(entry.getKey());
                }
            }
        } else {
            for (Color color : colors.getMainColors()) {
                if (Hct.fromInt(color.toArgb()).getChroma() >= 5.0 && !seeds.contains(color.toArgb())) {
                    seeds.add(color.toArgb());
                }
            }
        }
        if (seeds.isEmpty()) {
            seeds.add(-14979341);
        }
        return seeds;
    }

    /** The share of the population at each whole hue 0..359; with filter, colours of chroma under 5 count for none. */
    public static double[] getColorsHct(Map<Integer, Hct> hcts, Map<Integer, Double> weights, boolean filter) {
        double[] population = new double[360];
        for (Map.Entry<Integer, Hct> entry : hcts.entrySet()) {
            Hct hct = entry.getValue();
            Double weight = weights.get(entry.getKey());
            if (weight == null || (filter && hct.getChroma() < 5.0)) {
                continue;
            }
            population[(int) Math.floor(hct.getHue()) % 360] += weight;
        }
        return population;
    }
}
