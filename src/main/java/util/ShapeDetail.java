package util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A saved icon shape of a theme: its drawable. bounds is the area the shapes are drawn in, shared by all. */
public class ShapeDetail {
    public static final Rect bounds = new Rect();
    public Drawable drawable;
}
