package app.freestyle.style;

import android.graphics.Canvas;

import java.util.ArrayList;

/** A FreeStyle widget's look: how many of which apps it shows, with or without titles, drawn by ShapeView. */
public interface FreeStyle {
    /** Gets the style ready to draw (its app icons). */
    void prepare();

    void setAppsCount(int count);

    void setApps(ArrayList apps);

    void setShowTitle(boolean show);

    void draw(Canvas canvas, int width, int height);
}
