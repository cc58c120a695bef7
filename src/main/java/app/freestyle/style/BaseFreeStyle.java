/*
 * setApps stores the app list and calls prepare, which fills icons and titles from the package
 * manager; draw then lays out whatever prepare loaded. setAppsCount only stores the cap, so a new
 * count takes effect at the next prepare or refresh. iconScale and showTitle are read during draw,
 * so they apply at the next draw.
 */
package app.freestyle.style;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.ArrayList;

/**
 * A built-in FreeStyle: up to appsCount app icons laid out by its pattern (0: on a ring, 1: in a
 * grid), each scaled by iconScale, with the app's label under it when showTitle is set.
 */
public class BaseFreeStyle implements FreeStyle {
    public final Context context;
    public final int pattern;
    public ArrayList apps = new ArrayList();
    public int appsCount = 10;
    public float iconScale = 1f;
    public boolean showTitle;
    public StyleCallback callback;
    protected final ArrayList<Drawable> icons = new ArrayList<>();
    protected final ArrayList<CharSequence> titles = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseFreeStyle(Context context, int pattern) {
        this.context = context;
        this.pattern = pattern;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Loads the icons and labels of the first appsCount apps; apps that are gone are left out. */
    @Override
    public void prepare() {
        icons.clear();
        titles.clear();
        PackageManager pm = context.getPackageManager();
        for (Object o : apps) {
            // The cap counts icons actually loaded, not apps tried, so an app that is gone does
            // not use up a slot.
            if (icons.size() >= appsCount) {
                break;
            }
            FreeStyleAppInfo app = (FreeStyleAppInfo) o;
            try {
                icons.add(pm.getActivityIcon(app.componentKey.componentName));
                titles.add(pm.getActivityInfo(app.componentKey.componentName, 0).loadLabel(pm));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }

    public void refresh() {
        prepare();
    }

    public void setIconScale(float scale) {
        this.iconScale = scale;
    }

    @Override
    public void setAppsCount(int count) {
        this.appsCount = count;
    }

    @Override
    public void setApps(ArrayList apps) {
        // A null list becomes an empty one, so prepare's loop never sees null and leaves icons
        // empty.
        this.apps = apps == null ? new ArrayList() : apps;
        prepare();
    }

    @Override
    public void setShowTitle(boolean show) {
        this.showTitle = show;
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        int n = icons.size();
        // With nothing loaded there is no column count to divide by, so nothing is drawn.
        if (n == 0) {
            return;
        }
        // The grid is as close to square as it can be: with 5 icons, ceil(sqrt 5) = 3 columns. On
        // a 400x300 canvas each cell is then 300 / 3 = 100, giving icons of 80 at scale 1. The
        // ring always uses a quarter of the shorter side as its cell.
        int columns = (int) Math.ceil(Math.sqrt(n));
        int cell = Math.min(width, height) / (pattern == 1 ? columns : 4);
        int size = (int) (cell * 0.8f * iconScale);
        textPaint.setTextSize(size / 4f);
        for (int i = 0; i < n; i++) {
            float cx;
            float cy;
            if (pattern == 1) {
                cx = (i % columns + 0.5f) * width / columns;
                // Rows are spaced by height / columns, so 5 icons fill only the first two of three
                // rows. Icon 4 lands at column 1, row 1: (1.5 * 400 / 3, 1.5 * 300 / 3) = (200,
                // 150).
                cy = (i / columns + 0.5f) * height / columns;
            } else {
                // Subtracting pi/2 puts the first icon at the top. Because screen y grows
                // downward, the icons then run clockwise.
                double angle = 2 * Math.PI * i / n - Math.PI / 2;
                // The radius is pulled in by half a cell so each icon stays inside the canvas.
                float radius = Math.min(width, height) / 2f - cell / 2f;
                cx = width / 2f + (float) (radius * Math.cos(angle));
                cy = height / 2f + (float) (radius * Math.sin(angle));
            }
            Drawable icon = icons.get(i);
            icon.setBounds((int) (cx - size / 2f), (int) (cy - size / 2f), (int) (cx + size / 2f), (int) (cy + size / 2f));
            icon.draw(canvas);
            if (showTitle) {
                // The label is centred under the icon, with its baseline one text size below the
                // icon's bottom edge.
                canvas.drawText(titles.get(i).toString(), cx, cy + size / 2f + textPaint.getTextSize(), textPaint);
            }
        }
    }
}
