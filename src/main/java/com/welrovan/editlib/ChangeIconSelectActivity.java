package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import iconselect.IconGridAdapter;
import iconselect.IconPackParser;

import java.util.ArrayList;

/**
 * Picks an icon for one app (targetComponent) from an icon pack (iconPackPackage): ClockFaceTask 17 parses the pack
 * and fills iconAdapter's rows. Nothing in the first commit opens it.
 */
public class ChangeIconSelectActivity extends AppCompatActivity {
    public final IconPackParser iconPackParser = new IconPackParser();
    public String iconPackPackage;
    public Resources iconPackResources;
    public ComponentName targetComponent;
    public ArrayList iconNames;
    public final IconGridAdapter iconAdapter = new IconGridAdapter(this);

    /** The chosen pack's icons in rows of five; ClockFaceTask 17 reads the pack off the main thread. */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconPackPackage = getIntent().getStringExtra("package_name");
        setTitle(getIntent().getStringExtra("app_name"));
        try {
            iconPackResources = getPackageManager().getResourcesForApplication(iconPackPackage);
        } catch (Exception e) {
            finish();
            return;
        }
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(this);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        list.setAdapter(iconAdapter);
        setContentView(list);
        new Thread(new app.clockface.ClockFaceTask(17, this, new ArrayList())).start();
    }
}
