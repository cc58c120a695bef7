package app.widget;

import com.welrovan.os14.launcher.AppInfo;

/** One app row of an AppListAdapter: the app and its flattened component name. */
public final class DecorationBottomSheetFragment {
    public final AppInfo info;
    public final String component;

    public DecorationBottomSheetFragment(AppInfo info, String component) {
        this.info = info;
        this.component = component;
    }
}
