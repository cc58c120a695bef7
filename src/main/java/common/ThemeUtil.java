package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.welrovan.theme.ThemeUtils;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.io.File;
import java.util.ArrayList;

import app.shapes.ShapeItem;
import callbacks.ThemeCallbacks;
import icon.RenderOptions;
import util.ShapeDetail;

/**
 * Shared state of the theme screens, and the theme preview's icon drawer: applyTheme takes a theme (its unpacked
 * folder, or the package of a built-in theme), renderIcon draws an app's icon as that theme shows it (scaled by
 * scale, moved down by offset pixels, inside the shape editor's shape) while enabled, and blurRenderer draws it on a
 * plain rounded plate instead.
 */
public final class ThemeUtil {
    /** A scratch rect shared by the theme previews; emptied before each new load. */
    public static final Rect tempRect = new Rect();

    public final Context context;
    /** Made for a preview screen: nothing is stored, the theme is only drawn. */
    public final boolean preview;
    public float scale = 1.0f;
    public int offset;
    public boolean enabled;
    /** The theme's parts that are shown: [0] the theme's settings as stored (cleared for a theme not installed; the shape editor's yes/no). */
    public final boolean[] states = {true};
    /** A theme was applied since the icons were last drawn. */
    public boolean hasChanges;
    public boolean useBlurEffect;
    /** The theme applied last is the one the launcher uses now. */
    public boolean isCurrentTheme;
    public final BlurRenderer blurRenderer = new BlurRenderer();
    /** The theme applied last: its folder, or null for a built-in theme named by its package (themeKey). */
    public File themeDir;
    public String themeKey;
    /**
     * The theme's icons take the wallpaper's colours; iconPack is the adapted pack, whose name keys its cached
     * icons (icon_color_adapter_pack/<packName>, deleted with the theme by ClickDispatcher 4).
     */
    public boolean isIconColorAdapterTheme;
    public IconPack iconPack;
    /** The shape editor's choice: the outline icons are drawn in (null or ShapeItem.DEFAULT: their own). */
    public ShapeItem shape;
    /** The theme's saved shapes, and the one chosen of them (its index; 0 when none). */
    public ArrayList<ShapeDetail> shapes = new ArrayList<>();
    public ShapeDetail selectedShape;
    public int selectedShapeIndex;
    /** The fill inside the outline: color, or the icon's own while useDefaultColor. */
    public int color;
    public boolean useDefaultColor = true;

    /** An icon pack a theme uses, by name. */
    public static final class IconPack {
        public String packName;
    }

    public ThemeUtil(Context context, boolean preview) {
        this.context = context;
        this.preview = preview;
    }

    /** Loads the theme's drawing settings: the stored icon scale unless states[0] is cleared; then tells callbacks. */
    public void load(ThemeCallbacks callbacks) {
        if (states[0]) {
            scale = context.getSharedPreferences(ThemeUtils.PREF_FILE, 0).getFloat("theme_icon_scale", scale);
        }
        callbacks.onThemeLoaded(this);
    }

    /** Takes a theme: a folder path (an unpacked store theme) or a built-in theme's package name. */
    public void applyTheme(Context context, String theme) {
        File dir = theme == null ? null : new File(theme);
        if (dir != null && dir.isDirectory()) {
            themeDir = dir;
            themeKey = dir.getName();
            isCurrentTheme = TextUtils.equals(themeKey, ThemeUtils.getCurrentThemeName(context));
        } else {
            themeDir = null;
            themeKey = theme;
            isCurrentTheme = TextUtils.equals(theme, SettingData.getThemePackageName(context));
        }
        hasChanges = true;
    }

    /** The icon as the theme shows it: scaled by scale about its centre and moved down by offset, while enabled. */
    public Drawable renderIcon(Context context, Drawable icon, String key, String label) {
        if (!enabled || icon == null) {
            return icon;
        }
        int width = Math.max(1, icon.getIntrinsicWidth());
        int height = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(0, offset);
        canvas.scale(scale, scale, width / 2f, height / 2f);
        if (shape != null && shape != ShapeItem.DEFAULT) {
            Path outline = new Path(shape.getShape().getPath());
            Matrix toIcon = new Matrix();
            toIcon.setScale(width / 100f, height / 100f);
            outline.transform(toIcon);
            canvas.clipPath(outline);
            if (!useDefaultColor) {
                canvas.drawColor(color);
            }
        }
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Draws icons on a rounded plate of one colour (the theme's blur effect), the icon at 3/4 of the plate. */
    public static final class BlurRenderer {
        public Bitmap render(Context context, Drawable icon, String label, RenderOptions options, boolean shadow,
                int color, ArrayList<Object> layers, ArrayList<Object> masks) {
            int size = options.size;
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            canvas.drawRoundRect(new RectF(0, 0, size, size), size / 4f, size / 4f, paint);
            int inset = size / 8;
            icon.setBounds(inset, inset, size - inset, size - inset);
            icon.draw(canvas);
            return bitmap;
        }
    }
}
