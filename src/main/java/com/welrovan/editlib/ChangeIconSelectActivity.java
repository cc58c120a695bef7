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
}
