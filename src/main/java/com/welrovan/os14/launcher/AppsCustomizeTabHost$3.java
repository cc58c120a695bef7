package com.welrovan.os14.launcher;

import com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.welrovan.os14.launcher.widget.SimpleSpinner$OnDropDownListener;

/**
 * The drawer's sort menu: the tapped item's id is the sort, which Folder$5$1 2 keeps (custom sort picked again opens
 * the app-order editor); the drawer then shows its apps in that order.
 */
final class AppsCustomizeTabHost$3 implements SimpleSpinner$OnDropDownListener {
    final AppsCustomizeTabHost this$0;

    AppsCustomizeTabHost$3(AppsCustomizeTabHost host) {
        this.this$0 = host;
    }

    @Override
    public void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem item) {
        new Folder$5$1(this, 2).onPreferenceChange(null, String.valueOf(item.id));
        this$0.getAppsContentView().refreshAppsView();
    }
}
