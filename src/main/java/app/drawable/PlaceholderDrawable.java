package app.drawable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/** What a theme preview shows while it has no picture: a plain grey. */
public class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable(Context context) {
        super(0xFFE0E0E0);
    }
}
