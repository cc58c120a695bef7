// Stand-in for com.welrovan.editlib.view.IconSingleListItemView, a row of an icon pack's icons in the maker's
// unserved icon-edit library: only the state app.handlers.ImageLoadTask (mode 1) reads and fills.
package com.welrovan.editlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.widget.LinearLayout;

import java.util.HashMap;

public class IconSingleListItemView extends LinearLayout {
    public final Context context;
    /** The icon pack's resources, looked up once. */
    public Resources iconResources;
    public final Object cacheLock = new Object();
    /** Icon bitmaps by resource id (weak references). */
    public final HashMap iconCache = new HashMap();
    public int density;

    public IconSingleListItemView(Context context) {
        super(context);
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().densityDpi;
    }
}
