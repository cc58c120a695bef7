/*
 * Hosts a ThemeSelectFragment and applies the selected theme when the ok button is clicked. It
 * picks one of four paths from the Utilities build flags, checked in the order os14, lover,
 * xdroid, then a default. The first three paths write the theme package and file name through
 * SettingData and set the theme-changed flag. The xdroid path also writes color and icon-shape
 * preferences, retargets compose widgets and applies an icon adapter asset. Every path then posts
 * a Runnable carrying the fragment's ThemeInfo to the handler held by SharedPrefsManager. The
 * activity finishes itself in onStop, ignores the back key, and gives ActivityContext only a
 * device profile.
 */
package com.welrovan.os14.launcher.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import prefs.PostHandler;
import app.prefs.SharedPrefsManager;

import com.android.customization.model.color.ColorCustomOption;
import com.bumptech.glide.e_2;
import com.welrovan.os14.launcher.ActivityContext;
import com.welrovan.os14.launcher.DeviceProfile;
import com.welrovan.os14.launcher.DragController;
import com.welrovan.os14.launcher.DragLayer;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.LauncherProvider;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.midelor.ToolbarActivity;

import utils.IconBitmapUtils;

import helper.ColorOptionGroup;

import java.util.ArrayList;

import resolver.ColorResolver;

public class QuickSettingActivity extends ToolbarActivity implements View.OnClickListener, ActivityContext {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created in onCreate and asked for the selection when ok is clicked, so onClick relies on
     * onCreate having run first.
     */
    private ThemeSelectFragment themeSelectFragment;
    private LinearLayout rootView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_setting_activity);
        Window window = getWindow();
        rootView = findViewById(R.id.root_container);
        // The pale blue goes on the decor view and the root container is made transparent, so the
        // window background shows through the whole layout.
        int statusBarColor = Color.parseColor("#EBF1FD");
        window.getDecorView().setBackgroundColor(statusBarColor);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        themeSelectFragment = new ThemeSelectFragment();
        // replace keeps a single fragment in R.id.container, whatever was there before.
        transaction.replace(R.id.container, themeSelectFragment);
        transaction.commit();
        IconBitmapUtils.prepareWindow(getWindow());
        IconBitmapUtils.applyWindowStyle(getWindow());
    }

    /**
     * Does not call super, so no instance state is saved, including fragment state.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Finishing in onStop means that leaving the screen, for example by pressing home, ends the
     * picker instead of leaving it in the back stack.
     */
    @Override
    public final void onStop() {
        super.onStop();
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks on any other view are ignored. Exactly one of the flag branches below runs.
        if (id == R.id.ok_btn) {
            if (Utilities.IS_OS14_LAUNCHER) {
                ThemeSelectFragment.ThemeInfo themeSelected = themeSelectFragment.getThemeSelected();

                String themePkg;
                // The built-in theme is stored under its own package with an empty file name. Any
                // other selection "x" becomes package "com.welrovan.theme.x" with file name "x".
                if (TextUtils.equals(themeSelected.themePkg, "com.welrovan.os14.launcher.ios")) {
                    themePkg = "com.welrovan.os14.launcher.ios";
                    SettingData.setThemeFileName(QuickSettingActivity.this, "");
                    SettingData.setThemePackageName(QuickSettingActivity.this, themeSelected.themePkg);
                } else {
                    themePkg = "com.welrovan.theme." + themeSelected.themePkg;
                    SettingData.setThemePackageName(QuickSettingActivity.this, themePkg);
                    SettingData.setThemeFileName(QuickSettingActivity.this, themeSelected.themePkg);
                }
                // The names and the changed flag are stored before ThemeChangeRunnable is posted.
                // The runnable receives both the ThemeInfo and the resolved package.
                SettingData.setPrefHadChangeTheme(QuickSettingActivity.this, true);
                ((PostHandler) SharedPrefsManager.getInstance(this).handler).post(new ThemeChangeRunnable(this, themeSelected, themePkg));
            } else if (Utilities.IS_LOVER_LAUNCHER) {
                ThemeSelectFragment.ThemeInfo themeSelected = themeSelectFragment.getThemeSelected();

                // Uses the same naming rule as the os14 path: a selection "blue" becomes package
                // "com.welrovan.theme.blue" with file name "blue". This path also retargets the
                // compose widget to that package, but only when LauncherProvider.COMPOSE_WIDGET_ID
                // is positive.
                if (TextUtils.equals(themeSelected.themePkg, "com.welrovan.os14.launcher.androidL")) {
                    SettingData.setThemeFileName(QuickSettingActivity.this, "");
                    SettingData.setThemePackageName(QuickSettingActivity.this, themeSelected.themePkg);
                    if (LauncherProvider.COMPOSE_WIDGET_ID > 0) {
                        Launcher.changeDefaultComposeWidget(this, themeSelected.themePkg, LauncherProvider.COMPOSE_WIDGET_ID, "");
                    }
                } else {
                    SettingData.setThemeFileName(QuickSettingActivity.this, themeSelected.themePkg);
                    SettingData.setThemePackageName(QuickSettingActivity.this, "com.welrovan.theme." + themeSelected.themePkg);
                    if (LauncherProvider.COMPOSE_WIDGET_ID > 0) {
                        Launcher.changeDefaultComposeWidget(this, "com.welrovan.theme." + themeSelected.themePkg, LauncherProvider.COMPOSE_WIDGET_ID, "");
                    }
                }
                SettingData.setPrefHadChangeTheme(QuickSettingActivity.this, true);
                ((PostHandler) SharedPrefsManager.getInstance(this).handler).post(new ColorThemeRunnable(this, themeSelected));
            } else if (Utilities.IS_XDROID_LAUNCHER) {
                ThemeSelectFragment.ThemeInfo themeSelected = themeSelectFragment.getThemeSelected();
                StringBuilder iconShape = new StringBuilder();
                int defaultColor;
                int accentColor;
                // Each preset maps to an icon-shape list and a primary and accent color pair.
                // Unknown packages keep an empty shape string and get the fallback colors. A null
                // themePkg makes this string switch throw NullPointerException.
                switch (themeSelected.themePkg) {
                    case "com.welrovan.os14.launcher.wallpaper_adapter1":
                        iconShape.append("circle;teardrop;squircle");
                        defaultColor = 0xFF542120;
                        accentColor = 0xFFFFE0D7;
                        break;
                    case "com.welrovan.os14.launcher.wallpaper_adapter2":
                        iconShape.append("squircle");
                        defaultColor = 0xFF3F6249;
                        accentColor = 0xFFCDFFC3;
                        break;
                    case "com.welrovan.os14.launcher.wallpaper_adapter3":
                        iconShape.append("circle;heart;four_leaf");
                        defaultColor = 0xFF5A297C;
                        accentColor = 0xFFEFD8EE;
                        break;
                    case "com.welrovan.os14.launcher.wallpaper_adapter4":
                        iconShape.append("circle;round_pentagon;stamp");
                        defaultColor = 0xFF405EBC;
                        accentColor = 0xFFE2E9FF;
                        break;
                    default:
                        defaultColor = 0xFF308720;
                        accentColor = 0xFF886622;
                        break;
                }
                ArrayList<ColorOptionGroup> colorOptions = new ArrayList<>();
                ColorOptionGroup colorOptionGroup = new ColorOptionGroup();
                ArrayList primaryColors = colorOptionGroup.options;
                ArrayList accentColors = colorOptionGroup.secondaryOptions;
                primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{defaultColor}));
                // The second primary option is derived from the first. Its hue is turned by 10
                // degrees, wrapping past 360 (for example 355 becomes 5), its brightness is forced
                // to 0.8 and its saturation is kept. For 0xFF542120 the hue of about 1.2 degrees
                // becomes about 11.2 degrees.
                float[] hsvPrimary = new float[3];
                Color.colorToHSV(defaultColor, hsvPrimary);
                hsvPrimary[0] = (hsvPrimary[0] + 10) % 360.0f;
                hsvPrimary[2] = 0.8f;
                int variantColor = Color.HSVToColor(hsvPrimary);
                primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{variantColor}));
                accentColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{accentColor}));
                colorOptions.add(colorOptionGroup);
                // The single group is serialized by IconCache.recoveryCustomCfg and committed to
                // the launcher's private prefs file under "theme_customization_overlay_packages".
                String colorCfg = IconCache.recoveryCustomCfg(colorOptions);
                getSharedPreferences("com.welrovan.os14.launcher.prefs", MODE_PRIVATE).edit().putString("theme_customization_overlay_packages", colorCfg).commit();

                String iconShapeName = iconShape.toString();
                // Only the exact string "none" turns icon shapes off. The default case leaves an
                // empty string, which is not "none", so use_icon_shape is still set to true, with
                // an empty theme_icon_shape.
                PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext()).edit()
                        .putBoolean("use_icon_shape", !(TextUtils.equals(iconShapeName, "none")))
                        .putString("theme_icon_shape", iconShapeName)
                        .putString("internal_icon_shape", "none")
                        .commit();

                // Every xdroid preset is stored under one shared package with an empty file name.
                // The chosen preset is carried by the color, shape and adapter settings written
                // here.
                SettingData.setThemeFileName(QuickSettingActivity.this, "");
                SettingData.setThemePackageName(QuickSettingActivity.this, "com.welrovan.os14.launcher.wallpaper_adapter");
                String target = themeSelected.themePkg;

                // Presets 2, 3 and 4 map to indexes 0, 1 and 2. Preset 1 and anything else fall to
                // -1, which leaves the widgets untouched and keeps icon_adapter1.json.
                int index;
                switch (target){
                    case "com.welrovan.os14.launcher.wallpaper_adapter2":
                        index = 0;
                        break;
                    case "com.welrovan.os14.launcher.wallpaper_adapter3":
                        index = 1;
                        break;
                    case "com.welrovan.os14.launcher.wallpaper_adapter4":
                        index = 2;
                        break;
                    default:
                        index = -1;
                        break;
                }

                String adapter = "icon_adapter1.json";
                // For each matched preset, the 4x2 and 2x2 widget ids are passed to e_2.Y with
                // that preset's widget names, each only when its id is positive. Index 1, for
                // example, uses "internal_md_widget_3_1", "internal_md_widget_3_2" and
                // icon_adapter3.json.
                switch (index){
                    case 0:{
                        if(LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0){
                            int appWidgetId = LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2;
                            e_2.Y(this, appWidgetId, "internal_md_widget_2_1");
                        }
                        if(LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0){
                            int appWidgetId = LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2;
                            e_2.Y(this, appWidgetId, "internal_md_widget_2_2");
                        }
                        adapter = "icon_adapter2.json";
                        break;
                    }
                    case 1:{
                        if(LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0){
                            int appWidgetId = LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2;
                            e_2.Y(this, appWidgetId, "internal_md_widget_3_1");
                        }
                        if(LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0){
                            int appWidgetId = LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2;
                            e_2.Y(this, appWidgetId, "internal_md_widget_3_2");
                        }
                        adapter = "icon_adapter3.json";
                        break;
                    }
                    case 2:{
                        if(LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0){
                            int appWidgetId = LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2;
                            e_2.Y(this, appWidgetId, "internal_md_widget_4_1");
                        }
                        if(LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0){
                            int appWidgetId = LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2;
                            e_2.Y(this, appWidgetId, "internal_md_widget_4_2");
                        }
                        adapter = "icon_adapter4.json";
                        break;
                    }
                    default:{
                        adapter = "icon_adapter1.json";
                        break;
                    }
                }
                // The chosen asset is read and handed to ColorResolver.applyIconAdapter before the
                // changed flag is set and IconShapeThemeRunnable is posted.
                ColorResolver.applyIconAdapter(this,  FileUtil.readAssetFile(this, adapter));

                SettingData.setPrefHadChangeTheme(this, true);
                ((PostHandler) SharedPrefsManager.getInstance(this).handler).post(new IconShapeThemeRunnable(this, themeSelected));
            } else {
                // With no flag set, only DefaultThemeRunnable is posted. No SettingData values or
                // changed flag are written on this path.
                ThemeSelectFragment.ThemeInfo themeSelected = themeSelectFragment.getThemeSelected();
                ((PostHandler) SharedPrefsManager.getInstance(this).handler).post(new DefaultThemeRunnable(this, themeSelected));
            }
        }
    }

    @Override
    public final DeviceProfile getDeviceProfile() {
        LauncherAppState app = LauncherAppState.getInstance(this);
        return app.getDynamicGrid().getDeviceProfile();
    }

    @Override
    public final DragController getDragController() {
        return null;
    }

    @Override
    public final DragLayer getDragLayer() {
        return null;
    }

    @Override
    public final Workspace getWorkspace() {
        return null;
    }

    @Override
    public final SlidingMenu getSlidingMenu() {
        return null;
    }

    @Override
    public final void onBackPressed() {

    }

    /** How the picker was started: 0 from the launcher's first start (Folder$12.onComplete). */
    public static int sStartMode = DEFAULT_VALUE;
}
