/*
 * Base for the launcher's preference screens. It reads the saved launcher model and night-mode
 * flag and picks a theme from them before the window is built. Once the content exists, it styles
 * the background, the list padding and dividers, and the toolbar. The toolbar color from
 * getToolbarBackgroundColor also drives the status bar: whichever of black or white contrasts more
 * with it tints the title and navigation icon. mModel and isNightMode hold their real values only
 * after onCreate, and onPostCreate relies on both.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.theme.ThemeUtil;

import utils.IconBitmapUtils;

public abstract class BaseSettingActivity extends AppCompatPreferenceActivity {
    /**
     * Launcher model key. Three known values drive the theme, colors and padding; any other value
     * falls through every switch below.
     */
    public String mModel = "launcher_model_normal";
    public boolean isNightMode = false;

    /**
     * Returns 0 when there is no support action bar. Otherwise night mode gives rgb(23,23,23). In
     * day mode, the normal and ios models get rgb(242,239,246), the s10 model gets a resource
     * color, and any other model keeps the theme's primary color. For example, day mode with model
     * s10 replaces the primary color picked first with the resource color.
     */
    public final int getToolbarBackgroundColor() {
        int currentColor = 0;
        if (getSupportActionBar() != null) {

            int accentColor = ThemeUtil.getColorPrimary(this);
            if (isNightMode) {
                accentColor = Color.rgb(23, 23, 23);
            }
            currentColor = accentColor;
            if (!isNightMode && (mModel.equals("launcher_model_normal") || mModel.equals("launcher_model_ios")))
                currentColor = Color.rgb(242, 239, 246);
            if (!isNightMode)
                switch (mModel) {
                    case "launcher_model_normal":
                    case "launcher_model_ios":

                        currentColor = Color.rgb(242, 239, 246);
                        break;
                    case "launcher_model_s10":
                        currentColor = getResources().getColor(2131099792);
                        break;
                }
        }
        return currentColor;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        mModel = SettingData.getLauncherModel(this);
        isNightMode = SettingData.getNightModeEnable(this);
        // setTheme must come before super.onCreate so the chosen theme applies when the window and
        // views are built. An unknown model keeps the theme already set.
        switch (mModel) {
            case "launcher_model_normal":
                setTheme(isNightMode ? 2132017725 : 2132017731);
                break;
            case "launcher_model_ios":
                setTheme(isNightMode ? 2132017729 : 2132017728);
                break;
            case "launcher_model_s10":
                setTheme(isNightMode ? 2132017730 : 2132017733);
                break;
        }
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {


        super.onPostCreate(savedInstanceState);
        // Looked up after super.onPostCreate, when the content view exists.
        View parentLayout = findViewById(2131363841);

        // Outside the iOS launcher build the background is always the light tone. Inside it, the
        // stored night flag is read again instead of using isNightMode.
        parentLayout.setBackgroundColor(!Utilities.IS_IOS_LAUNCHER ? Color.rgb(242, 239, 246) : SettingData.getNightModeEnable(this) ? Color.rgb(23, 23, 23) : Color.rgb(242, 239, 246));

        ListView listView = getListView();

        if (null != listView) {
            // Only the ios model gets side padding, from two dimension resources. Other models
            // clear left and right padding and keep top and bottom.
            if (mModel.equals("launcher_model_ios")) {
                int padding = (int) getResources().getDimension(2131165335);
                int rightPadding = (int) getResources().getDimension(2131165336);
                listView.setPadding(padding, listView.getPaddingTop(), rightPadding, listView.getPaddingBottom());

            } else {
                listView.setPadding(0, listView.getPaddingTop(), 0, listView.getPaddingBottom());

            }
            // The iOS launcher build uses drawable dividers chosen by the stored night flag.
            // Otherwise night mode swaps in color dividers and a color background that replaces
            // the one set above. Day mode outside that build keeps the theme's dividers.
            if (Utilities.IS_IOS_LAUNCHER) {
                listView.setDivider(SettingData.getNightModeEnable(this) ? getResources().getDrawable(2131233044) : getResources().getDrawable(2131233043));
                listView.setDividerHeight(1);

            } else if (isNightMode) {

                listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, 2131100741)));
                listView.setDividerHeight(1);
                parentLayout.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, 2131100740)));
            }
        }

        // Status bar tinting needs Lollipop or later and a toolbar. Clearing translucency lets the
        // window draw its own bar background.
        if (Utilities.ATLEAST_LOLLIPOP && null != mToolbar) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


            int statusBarForegroundColor;
            int statusBarBackgroundColor;
            int statusBarDefaultBackgroundColor = ResourcesCompat.getColor(getResources(), 2131100911, getTheme());
            int toolbarBackgroundColor = getToolbarBackgroundColor();
            // Colors with alpha 251 to 255 count as opaque and are used; anything else takes the
            // theme's default color. The 0 returned when there is no action bar has alpha 0, so it
            // falls back.
            if (Color.alpha(toolbarBackgroundColor) > 250)
                statusBarBackgroundColor = toolbarBackgroundColor;
            else
                statusBarBackgroundColor = statusBarDefaultBackgroundColor;

            // Made fully opaque so contrast is measured against a solid color.
            statusBarBackgroundColor = ColorUtils.setAlphaComponent(statusBarBackgroundColor, 255);


            int statusBarForegroundColor1 = Color.BLACK;
            int statusBarForegroundColor2 = Color.WHITE;
            boolean isStatusBarDarkText = false;
            // Whichever of black or white contrasts more becomes the foreground: the light tone
            // rgb(242,239,246) picks black, rgb(23,23,23) picks white. The flag handed to
            // setStatusBarStyle is true when white is chosen.
            if (ColorUtils.calculateContrast(statusBarForegroundColor1, statusBarBackgroundColor) >
                    ColorUtils.calculateContrast(statusBarForegroundColor2, statusBarBackgroundColor)) {
                isStatusBarDarkText = false;
                statusBarForegroundColor = Color.BLACK;
            } else {
                isStatusBarDarkText = true;
                statusBarForegroundColor = Color.WHITE;
            }

            IconBitmapUtils.setStatusBarStyle(this, isStatusBarDarkText);
            toolbarTextColor = statusBarForegroundColor;
            if (null != mToolbar) {
                mToolbar.setTitleTextColor(statusBarForegroundColor);
                // SRC_IN keeps the icon's shape but fills it with the foreground color.
                if (mToolbar.getNavigationIcon() != null)
                    mToolbar.getNavigationIcon().setColorFilter(
                            new PorterDuffColorFilter(statusBarForegroundColor, PorterDuff.Mode.SRC_IN));
            }

            // The toolbar gets the raw color even when the status bar fell back to the default
            // color.
            mToolbar.setBackgroundColor(toolbarBackgroundColor);
            if (null != toolbarContainer)
                toolbarContainer.setBackgroundColor(toolbarBackgroundColor);


        }

        // Runs on every path, including when status bar styling was skipped.
        setupWindowInsets(parentLayout);
    }

    /**
     * Installs BaseSettingActivity$1, built with this activity, as the inset listener. A null view
     * leaves insets unhandled.
     */
    public void setupWindowInsets(View parentLayout) {
        if (null != parentLayout)
            ViewCompat.setOnApplyWindowInsetsListener(parentLayout, new BaseSettingActivity$1(this));
    }

}
