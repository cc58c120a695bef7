package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The all-apps drawer: covers the home screen and holds the pages of app icons. */
public class AppsCustomizeTabHost extends FrameLayout {
    private AppsCustomizePagedView mAppsCustomizePane;

    public AppsCustomizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAppsCustomizePane = findViewById(R.id.apps_customize_pane_content);
        // the bar's search button (ClickActionListener 1) opens the search bar, its sort button switches the sort (SharedCallbacks)
        mNavBar = findViewById(R.id.apps_customize_nav_bar);
        mSearchBar = new DrawerSearchBar(getContext());
        addView(mSearchBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        android.widget.ImageView search = findViewById(R.id.apps_customize_search_button);
        search.setOnClickListener(new ClickActionListener(1, this, search));
        mColorSortView = findViewById(R.id.apps_customize_sort_button);
        mColorSortView.setOnClickListener(v -> new SharedCallbacks(this).onComplete());
        // the bar's drop-down: the drawer's sort menu (AppsCustomizeTabHost$3, Folder$5$1 2)
        mDropDownView = new com.welrovan.os14.launcher.widget.SimpleSpinner(getContext());
        java.util.ArrayList<com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem> sorts = new java.util.ArrayList<>();
        sorts.add(new com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem(0, getContext().getString(R.string.folder_sort)));
        sorts.add(new com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem(3, getContext().getString(R.string.drawer_sort_custom)));
        mDropDownView.setDropDownItems(sorts);
        mDropDownView.setOnDropDownListener(new AppsCustomizeTabHost$3(this));
        mDropDownView.setContentDescription(getContext().getString(R.string.drawer_sort_menu));
        int size = mColorSortView.getLayoutParams().width;
        mDropDownView.setPadding(size / 4, size / 4, size / 4, size / 4);
        ((android.view.ViewGroup) mNavBar).addView(mDropDownView, new android.widget.LinearLayout.LayoutParams(size, size));
    }

    /** Each opening shows the background of the drawer settings' style: the colours of their preview (Folder$5$1 1). */
    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView != this || visibility != VISIBLE) {
            return;
        }
        String style = com.welrovan.os14.launcher.setting.data.SettingData.getDrawerBgColorStyle(getContext());
        if ("Blur wallpaper".equals(style)) {
            setBackground(new com.welrovan.os14.launcher.blur.BlurDrawable(getContext()));
        } else if ("Default".equals(style) || "Dark".equals(style)) {
            setBackgroundColor(0x60000000);
        } else if ("Light".equals(style)) {
            setBackgroundColor(0xFFF2F2F2);
        } else if ("Transparent".equals(style)) {
            setBackgroundColor(0x00FFFFFF);
        } else {
            setBackgroundColor(com.welrovan.os14.launcher.setting.data.SettingData.getDrawerCustomBgColor(getContext()));
        }
    }

    public AppsCustomizePagedView getAppsContentView() {
        return mAppsCustomizePane;
    }

    public static Context getHostContext(AppsCustomizeTabHost host) {
        return host.getContext();
    }

    /** The sort button of the drawer's bar, and the bar under it. */
    public android.widget.ImageView mColorSortView;
    public android.view.View mNavBar;
    /** Whether the apps are sorted by colour (the sort preference's mode 5 in the "N Style" drawer). */
    private boolean mColorSortMode;

    public static Context getLauncher(AppsCustomizeTabHost host) {
        return host.getContext();
    }

    public static void setColorSortMode(AppsCustomizeTabHost host, boolean on) {
        host.mColorSortMode = on;
    }

    public static AppsCustomizePagedView getAppsContentView(AppsCustomizeTabHost host) {
        return host.getAppsContentView();
    }
    /** The drawer's row of tabs; this drawer's layout has none (null). */
    public android.view.View mTabsContainer;
    /** The drawer's search bar, shown by its search button. */
    DrawerSearchBar mSearchBar;

    public static DrawerSearchBar getSearchBar(AppsCustomizeTabHost host) {
        return host.mSearchBar;
    }

    /** The drawer's drop-down button (Folder$1's drawer case); this drawer's layout has none (null). */
    com.welrovan.os14.launcher.widget.SimpleSpinner mDropDownView;

    public static com.welrovan.os14.launcher.widget.SimpleSpinner getDropDownView(AppsCustomizeTabHost host) {
        return host.mDropDownView;
    }
}
