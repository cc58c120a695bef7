package com.welrovan.os14.slidingmenu;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the launcher's own screens in the sliding-menu package: what PermissionHelper and
 * SwitchTask 18 (the wallpaper colours) take such a screen as.
 */
public class BaseActivity extends AppCompatActivity {
}
