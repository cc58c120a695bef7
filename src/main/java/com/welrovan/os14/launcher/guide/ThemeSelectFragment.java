/*
 * Builds a single-choice ListView of ThemeInfo rows and answers the picked row through
 * getThemeSelected. getThemes fills the rows once and caches them in mThemes. The checked position
 * indexes that same cached list, so both methods must see one build of it. Each row's text comes
 * from ThemeInfo.toString, which is the title.
 */
package com.welrovan.os14.launcher.guide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welrovan.os14.launcher.Utilities;

import java.util.ArrayList;

/**
 * The first-start theme picker's list (QuickSettingActivity): the flavour's built-in themes, then the installed
 * theme packages ("com.welrovan.theme.<name>", listed by name). The first entry is chosen until the user taps another.
 */
public class ThemeSelectFragment extends Fragment {
    static final String THEME_PACKAGE_PREFIX = "com.welrovan.theme.";

    /** One theme of the list: a built-in theme's package, or an installed theme's name. */
    public static class ThemeInfo {
        public final String themePkg;
        public final String title;

        public ThemeInfo(String themePkg, String title) {
            this.themePkg = themePkg;
            this.title = title;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    private ArrayList<ThemeInfo> mThemes;
    private ListView mList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mList = new ListView(inflater.getContext());
        mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mList.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice,
                getThemes(inflater.getContext())));
        mList.setItemChecked(0, true);
        return mList;
    }

    ArrayList<ThemeInfo> getThemes(Context context) {
        // The list is built on the first call only, and later calls return the same instance
        // whatever context they get. A theme package installed after that appears only in a new
        // fragment.
        if (mThemes == null) {
            mThemes = new ArrayList<>();
            // In the xdroid flavour the list is exactly four fixed entries, wallpaper_adapter1 to
            // wallpaper_adapter4 titled Theme 1 to Theme 4. Installed packages are not scanned.
            if (Utilities.IS_XDROID_LAUNCHER) {
                for (int i = 1; i <= 4; i++) {
                    mThemes.add(new ThemeInfo("com.welrovan.os14.launcher.wallpaper_adapter" + i, "Theme " + i));
                }
                return mThemes;
            }
            String builtIn = Utilities.IS_LOVER_LAUNCHER ? "com.welrovan.os14.launcher.androidL" : "com.welrovan.os14.launcher.ios";
            mThemes.add(new ThemeInfo(builtIn, "Default"));
            PackageManager pm = context.getPackageManager();
            for (ApplicationInfo app : pm.getInstalledApplications(0)) {
                if (app.packageName.startsWith(THEME_PACKAGE_PREFIX)) {
                    // Only the suffix is stored as themePkg: a package com.welrovan.theme.blue is
                    // kept as blue, and DefaultThemeRunnable puts the prefix back. The row's title
                    // is the app's label.
                    String name = app.packageName.substring(THEME_PACKAGE_PREFIX.length());
                    mThemes.add(new ThemeInfo(name, String.valueOf(app.loadLabel(pm))));
                }
            }
        }
        return mThemes;
    }

    /** The theme the user chose (the first one until another is tapped). */
    public ThemeInfo getThemeSelected() {
        ArrayList<ThemeInfo> themes = getThemes(requireContext());
        // With no list view yet, or no checked row, the position is INVALID_POSITION, and the
        // range check turns it into index 0. Every flavour adds at least one entry, so index 0
        // always exists.
        int checked = mList == null ? ListView.INVALID_POSITION : mList.getCheckedItemPosition();
        return themes.get(checked >= 0 && checked < themes.size() ? checked : 0);
    }
}
