package com.welrovan.os14.widget.search;

import android.app.Activity;
import android.os.Bundle;

/**
 * The search widget's style choice: a tap on a style (colorswatch.ActionClickListener 15) keeps it
 * for appWidgetId in "search_widget_pref" and asks the launcher to build the widget's view.
 */
public class SelectSearchStyleActivity extends Activity {
    public int appWidgetId;
    /** True when the widget was just dropped on the home screen. */
    public boolean isDropWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        isDropWidget = getIntent().getBooleanExtra("is_drop_widget", false);
    }
}
