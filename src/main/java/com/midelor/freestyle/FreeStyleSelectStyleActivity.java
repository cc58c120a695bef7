package com.midelor.freestyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.freestyle.data.StyleListLoader;
import app.freestyle.ui.GridSpacingDecoration;
import app.freestyle.ui.InsetsPaddingListener;
import app.freestyle.ui.SelectStyleDataListener;
import app.freestyle.ui.StyleAdapter;

/**
 * The free-style widget's style picker, opened from the empty widget's tap
 * (colorswatch.ActionClickListener 19) with the widget's style id and the icon size in pixels.
 * A tap on a style opens FreeStyleSettingActivity with it (StyleItemClickListener).
 */
public class FreeStyleSelectStyleActivity extends Activity {
    public static final String EXTRA_STYLE_ID = "style_id";
    public static final String EXTRA_ICON_SIZE = "icon_size";

    /** The styles shown. */
    public final ArrayList styleItems = new ArrayList();
    public StyleAdapter adapter;

    public static void start(Context context, int styleId, int iconSize) {
        Intent intent = new Intent(context, FreeStyleSelectStyleActivity.class);
        intent.putExtra(EXTRA_STYLE_ID, styleId);
        intent.putExtra(EXTRA_ICON_SIZE, iconSize);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int gap = (int) (10 * getResources().getDisplayMetrics().density);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.addItemDecoration(new GridSpacingDecoration(gap));
        this.adapter = new StyleAdapter(this.styleItems, gap, 1);
        // Handed on to the setting screen with the picked style.
        this.adapter.selectedPosition = getIntent().getIntExtra(EXTRA_STYLE_ID, 0);
        this.adapter.previewSize = getIntent().getIntExtra(EXTRA_ICON_SIZE, this.adapter.previewSize);
        list.setAdapter(this.adapter);
        ViewCompat.setOnApplyWindowInsetsListener(list, new InsetsPaddingListener(list));
        setContentView(list);
        StyleListLoader.load(this, new SelectStyleDataListener(this));
    }
}
