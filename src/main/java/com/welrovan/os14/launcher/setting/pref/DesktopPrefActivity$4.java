package com.welrovan.os14.launcher.setting.pref;

import com.welrovan.os14.launcher.setting.sub.IconListPreference;

/** The vertical margin of DesktopPrefActivity: works as the horizontal one ($3). */
final class DesktopPrefActivity$4 extends DesktopPrefActivity$3 {
    DesktopPrefActivity$4(DesktopPrefActivity activity, IconListPreference preference) {
        super(activity, preference);
    }
}
