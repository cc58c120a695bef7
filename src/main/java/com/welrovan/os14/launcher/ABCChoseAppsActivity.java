package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The screen that lets the user choose apps (the privacy settings' common apps). Started for a result through
 * startActivityForComponentNameResult with the apps already chosen; its list is not in this build.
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
        activity.startActivityForResult(intent, requestCode);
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
