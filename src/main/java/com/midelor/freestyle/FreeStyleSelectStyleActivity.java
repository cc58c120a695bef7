package com.midelor.freestyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The free-style widget's style picker (CE8), opened from the empty widget's tap
 * (colorswatch.ActionClickListener 19) with the widget's style id and the icon size in pixels.
 */
public class FreeStyleSelectStyleActivity extends Activity {
    public static final String EXTRA_STYLE_ID = "style_id";
    public static final String EXTRA_ICON_SIZE = "icon_size";

    /** The styles shown. */
    public final ArrayList styleItems = new ArrayList();

    public static void start(Context context, int styleId, int iconSize) {
        Intent intent = new Intent(context, FreeStyleSelectStyleActivity.class);
        intent.putExtra(EXTRA_STYLE_ID, styleId);
        intent.putExtra(EXTRA_ICON_SIZE, iconSize);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
