package theme;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a theme preview is made of, gathered from overlay packages (or the system's own values):
 * preview icons, accent colour, fonts, icon mask and corner radius, and the apps shown.
 */
public class ThemeBuilder {
    /** The overlay package read for each category (null: no category given). */
    public final Map<String, String> packages = new HashMap<>();
    public final List<Drawable> icons = new ArrayList<>();
    public int accentColor;
    public Typeface headlineFont;
    public Typeface bodyFont;
    /** The icon mask's path data. */
    public String iconMask;
    public int cornerRadius;
    public final List<PreviewApp> appIcons = new ArrayList<>();

    /** Notes that the preview takes values from packageName for the category. */
    public void addPackage(String category, String packageName) {
        packages.put(category, packageName);
    }
}
