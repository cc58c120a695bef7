package com.welrovan.os14.launcher.setting.pref;

/** The bar of DesktopPrefActivity's icon scale dialog: works as the text size dialog's bar ($7). */
final class DesktopPrefActivity$8 extends DesktopPrefActivity$7 {
    DesktopPrefActivity$8(DesktopPrefActivity activity) {
        super(activity);
    }
}
