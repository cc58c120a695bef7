package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * The screen that lets the user choose apps (the privacy settings' common apps). Started for a result through
 * startActivityForComponentNameResult with the apps already chosen: every launchable app but the left-out packages,
 * the chosen ones first (LauncherModel18 1), each with a check box; OK (Folder$3 1) returns the choice.
 */
public class ABCChoseAppsActivity extends Activity {
    public static final String EXTRA_SELECTED = "extra_selected_component_names";
    public static final String EXTRA_EXCLUDE_PACKAGES = "extra_exclude_packages";
    public static final String EXTRA_TITLE = "extra_title";

    /** Opens the chooser with selected checked, the packages of excludePackages (";"-separated) left out. */
    public static void startActivityForComponentNameResult(Activity activity, ArrayList<ComponentName> selected,
                                                           String excludePackages, String title, int requestCode) {
        Intent intent = new Intent(activity, ABCChoseAppsActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_SELECTED, selected);
        intent.putExtra(EXTRA_EXCLUDE_PACKAGES, excludePackages);
        intent.putExtra(EXTRA_TITLE, title);
        // the request code is the mode by which OK returns the choice (68: the common apps, as a string)
        intent.putExtra(EXTRA_MODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        ArrayList<ComponentName> selected = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);
        mSelectApps = selected != null ? selected : new ArrayList<>();
        String exclude = String.valueOf(getIntent().getStringExtra(EXTRA_EXCLUDE_PACKAGES));
        ArrayList<AppInfo> apps = LauncherAppState.getInstance(this).getModel().loadAllApps(this);
        apps.removeIf(app -> exclude.contains(app.componentName.getPackageName() + ";"));
        apps.sort(new LauncherModel18(this, 1));
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (AppInfo app : apps) {
            CheckBox box = new CheckBox(this);
            box.setText(app.title);
            box.setChecked(mSelectApps.contains(app.componentName));
            box.setOnCheckedChangeListener((v, checked) -> {
                mSelectApps.remove(app.componentName);
                if (checked) {
                    mSelectApps.add(app.componentName);
                }
            });
            list.addView(box);
        }
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new Folder$3(this, 1));
        list.addView(ok);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    /** The chosen apps; listed first (LauncherModel18 1). */
    public ArrayList<ComponentName> mSelectApps;
    /** The chosen apps with their users, read when mSelectApps is empty. */
    public ArrayList<com.midelor.compat.ComponentKey> mSelectAppsWithUser;

    /** The index in apps of the first key of component, or -1. */
    public static int indexOfApp(java.util.List<com.midelor.compat.ComponentKey> apps, ComponentName component) {
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).componentName.equals(component)) {
                return i;
            }
        }
        return -1;
    }

    /** What the choice is for (the Intent's "mode"); the OK button (Folder$3 1) returns it the way the mode asks. */
    public static final String EXTRA_MODE = "mode";
    /** The result's chosen apps: a JSON array of flattened components, or the same ";"-separated. */
    public static final String EXTRA_APPS_JSON = "intent_key_apps_json";
    public static final String EXTRA_APPS_STR = "intent_key_apps_str";

    public static int getMode(ABCChoseAppsActivity activity) {
        return activity.getIntent().getIntExtra(EXTRA_MODE, 0);
    }

    public void returnAppsJsonString() {
        org.json.JSONArray apps = new org.json.JSONArray();
        if (mSelectApps != null) {
            for (ComponentName component : mSelectApps) {
                apps.put(component.flattenToString());
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_APPS_JSON, apps.toString()));
    }

    public void returnAppsStr() {
        StringBuilder apps = new StringBuilder();
        if (mSelectApps != null) {
            for (ComponentName component : mSelectApps) {
                apps.append(component.flattenToString()).append(';');
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_APPS_STR, apps.toString()));
    }
}
