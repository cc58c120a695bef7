/*
 * Reads the widget id, the picked style's position and its JSON item from the intent. It then
 * loads the widget's apps and saved icon scale and builds the screen in code: the preview, a
 * two-column style list, and a save button. Once the views exist, it applies the picked style
 * through the same selection listener that list taps use, and only then loads the style list.
 */
package com.midelor.freestyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.midelor.freestyle.util.ShapeView;
import com.welrovan.os14.draggablegridviewpager.ActionClickListener;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import app.freestyle.data.StyleListLoader;
import app.freestyle.style.BaseFreeStyle;
import app.freestyle.style.FreeStyleUtils;
import app.freestyle.ui.BitmapRegionSource;
import app.freestyle.ui.ColumnSpacingDecoration;
import app.freestyle.ui.SettingStyleDataListener;
import app.freestyle.ui.StyleAdapter;
import freestyle.FreeStyleAdapter;
import freestyle.FreeStyleListAdapter;

/**
 * Sets up a free-style widget (styleId): its apps (adapter) and icon shape. Save (state_button,
 * ActionClickListener default) stores them under "free_style_share_pre".
 * The preview (shapeView) shows the style picked on the style picker; a tap on another style of
 * the list below it applies that one (BitmapRegionSource, ApplySelectedStyleTask).
 */
public class FreeStyleSettingActivity extends Activity {
    public static final String EXTRA_STYLE_ID = "style_id";
    public static final String EXTRA_ICON_SIZE = "icon_size";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_ITEM = "item";

    public FreeStyleAdapter adapter;
    public int styleId;
    public int shape;
    public BaseFreeStyle style;
    public ArrayList appInfos;
    public float iconScale;
    public ShapeView shapeView;
    /** The styles listed under the preview. */
    public final ArrayList styleItems = new ArrayList();
    public StyleAdapter styleAdapter;

    /** Opens the screen for widget styleId with the style at position (item: its downloaded style, or null). */
    public static void launch(Context context, int styleId, int iconSize, int position, FreeStyleItemBean item) {
        Intent intent = new Intent(context, FreeStyleSettingActivity.class);
        intent.putExtra(EXTRA_STYLE_ID, styleId);
        intent.putExtra(EXTRA_ICON_SIZE, iconSize);
        intent.putExtra(EXTRA_POSITION, position);
        // The item travels as a Gson JSON string. A null item is written as the JSON null and read
        // back as null.
        intent.putExtra(EXTRA_ITEM, new Gson().toJson(item));
        // A non-activity context needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.styleId = intent.getIntExtra(EXTRA_STYLE_ID, 0);
        int position = intent.getIntExtra(EXTRA_POSITION, 0);
        // If the extra is missing or holds JSON null, Gson gives null here.
        FreeStyleItemBean item = new Gson().fromJson(intent.getStringExtra(EXTRA_ITEM), FreeStyleItemBean.class);
        this.appInfos = FreeStyleUtils.loadApps(this, this.styleId);
        // The key is the widget id followed by the suffix, for example 3 gives
        // "3free_style_icon_size". The stored value is a percentage, so the default 80 becomes a
        // scale of 0.8.
        this.iconScale = getSharedPreferences("free_style_share_pre", 4).getInt(this.styleId + "free_style_icon_size", 80) / 100.0f;
        FreeStyleListAdapter listAdapter = new FreeStyleListAdapter();
        listAdapter.apps.addAll(this.appInfos);
        // The picked style's position becomes the app list adapter's pattern.
        listAdapter.switchPattern = position;
        this.adapter = listAdapter;

        // The gap is 10dp in pixels. At density 3 it is 30 px, so each column spacing below is 15
        // px.
        int gap = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        this.shapeView = new ShapeView(this, null);
        // The preview fills the width and is half the screen width tall. On a 1080 px wide screen
        // it is 540 px high.
        root.addView(this.shapeView, new LinearLayout.LayoutParams(-1, getResources().getDisplayMetrics().widthPixels / 2));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        ColumnSpacingDecoration decoration = new ColumnSpacingDecoration();
        decoration.spacing = gap / 2;
        decoration.spanCount = 2;
        list.addItemDecoration(decoration);
        this.styleAdapter = new StyleAdapter(this.styleItems, gap, 3);
        this.styleAdapter.selectedPosition = this.styleId;
        // If no icon size was passed, the adapter keeps its own preview size.
        this.styleAdapter.previewSize = intent.getIntExtra(EXTRA_ICON_SIZE, this.styleAdapter.previewSize);
        BitmapRegionSource selection = new BitmapRegionSource();
        selection.host = this;
        this.styleAdapter.selectionListener = selection;
        list.setAdapter(this.styleAdapter);
        // A height of 0 with weight 1 lets the list take all the height left between the preview
        // and the save button.
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        Button save = new Button(this);
        save.setId(R.id.state_button);
        save.setText(android.R.string.ok);
        save.setOnClickListener(new ActionClickListener(this, -1));
        root.addView(save, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);

        // This runs after setContentView, so the preview and adapters exist when the picked style
        // is applied. It also runs before the style list has loaded.
        selection.onStyleSelected(position, item);
        StyleListLoader.load(this, new SettingStyleDataListener(this));
    }
}
