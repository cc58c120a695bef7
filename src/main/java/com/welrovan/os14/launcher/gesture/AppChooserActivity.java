package com.welrovan.os14.launcher.gesture;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps to pick the one a gesture opens (the dock gestures, Folder$3 2); the picked app's component
 * comes back as the result's "component" (and as its Intent's component). Written without anonymous classes.
 */
public class AppChooserActivity extends Activity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_COMPONENT = "component";
    private final ArrayList<ResolveInfo> mApps = new ArrayList<>();

    /** Opens the chooser for a result with the request code (title: the screen's title, or none). */
    public static void showAppChooserAcivity(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(activity, AppChooserActivity.class);
        if (title != null) {
            intent.putExtra(EXTRA_TITLE, title);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        ArrayList<CharSequence> names = new ArrayList<>();
        for (ResolveInfo info : apps) {
            mApps.add(info);
            names.add(info.loadLabel(getPackageManager()));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        ResolveInfo info = mApps.get(position);
        android.content.ComponentName component = new android.content.ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        Intent result = new Intent().setComponent(component).putExtra(EXTRA_COMPONENT, component);
        setResult(RESULT_OK, result);
        finish();
    }
}
