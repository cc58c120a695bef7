package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import iconselect.IconGridAdapter;
import iconselect.IconPackParser;

import java.util.ArrayList;

/**
 * Picks an icon for one app (targetComponent) from an icon pack (iconPackPackage): ClockFaceTask 17 parses the pack
 * and fills iconAdapter's rows; a tapped icon is the result (request 16 of the launcher's "Change icon", EditItemInfo).
 */
public class ChangeIconSelectActivity extends AppCompatActivity {
    /** The app whose icon is changed (Folder$12.event puts it in the Intent; it comes back with the result). */
    public static final String EXTRA_TARGET_COMPONENT = "target_component";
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
        targetComponent = getIntent().getParcelableExtra(EXTRA_TARGET_COMPONENT);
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

    /** A tapped icon (IconGridAdapter): the pack's drawable goes back as the target app's icon. */
    public void selectIcon(int resId) {
        android.content.Intent.ShortcutIconResource icon = new android.content.Intent.ShortcutIconResource();
        icon.packageName = iconPackPackage;
        icon.resourceName = iconPackResources.getResourceName(resId);
        setResult(RESULT_OK, new android.content.Intent().putExtra(android.content.Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon)
                .putExtra(EXTRA_TARGET_COMPONENT, targetComponent));
        finish();
    }
}
