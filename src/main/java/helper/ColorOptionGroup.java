package helper;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

/**
 * One colour scheme of the icon colour config: its primary colours (options) and its accents (secondaryOptions).
 * As text (IconCache.recoveryCustomCfg stores it so) it is "primary:#AARRGGBB,...;accent:#AARRGGBB,...".
 */
public class ColorOptionGroup {
    public final ArrayList<ColorCustomOption.ColorCustomInfo> options = new ArrayList<>();
    public final ArrayList<ColorCustomOption.ColorCustomInfo> secondaryOptions = new ArrayList<>();

    @Override
    public String toString() {
        return "primary:" + colors(options) + ";accent:" + colors(secondaryOptions);
    }

    private static String colors(ArrayList<ColorCustomOption.ColorCustomInfo> infos) {
        StringBuilder out = new StringBuilder();
        for (ColorCustomOption.ColorCustomInfo info : infos) {
            for (int color : info.colors) {
                if (out.length() > 0) {
                    out.append(',');
                }
                out.append(String.format("#%08X", color));
            }
        }
        return out.toString();
    }
}
