package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The OS14 choice of the apps used most: the chosen apps (all at first) over the others. A tap on a
 * chosen app unchooses it (Folder$2 6); OK (Folder$2 2) returns the chosen ones as "selected_apps"
 * and, unless the Intent's "skip_saving_removed_apps" is set, keeps the others' names.
 */
public class IOSSelectUsedAppsActivity extends Activity implements MostUsedListAdapter$updataControls {
    /** Fewer chosen apps than this are refused, unless fewer apps exist. */
    public static int mMinSelected = 4;
    static final String EXTRA_SKIP_SAVING = "skip_saving_removed_apps";

    private final ArrayList<AppInfo> mAllApps = new ArrayList<>();
    public ArrayList<ComponentName> select = new ArrayList<>();
    public final ArrayList<AppInfo> selectedInfos = new ArrayList<>();
    public final ArrayList<AppInfo> unselectedInfos = new ArrayList<>();
    public TextView selectAppsNumber;
    public MostUsedListAdapter selectedAdapter;
    public MostUsedListAdapter unselectedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAllApps.addAll(LauncherAppState.getInstance(this).getModel().loadAllApps(this));
        for (AppInfo info : mAllApps) {
            selectedInfos.add(info);
            select.add(info.componentName);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        selectAppsNumber = new TextView(this);
        selectAppsNumber.setText(String.format(getResources().getString(2131952358), selectedInfos.size()));
        root.addView(selectAppsNumber);
        selectedAdapter = new MostUsedListAdapter(this, selectedInfos, true);
        unselectedAdapter = new MostUsedListAdapter(this, unselectedInfos, false);
        ListView selected = new ListView(this);
        selected.setAdapter(selectedAdapter);
        root.addView(selected, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        ListView unselected = new ListView(this);
        unselected.setAdapter(unselectedAdapter);
        root.addView(unselected, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new Folder$2(this, 2));
        root.addView(ok);
        setContentView(root);
    }

    public static ArrayList<AppInfo> getAllApps(IOSSelectUsedAppsActivity activity) {
        return activity.mAllApps;
    }

    public static boolean shouldSkipSavingRemovedApps(IOSSelectUsedAppsActivity activity) {
        return activity.getIntent().getBooleanExtra(EXTRA_SKIP_SAVING, false);
    }
}
