package com.welrovan.os14.launcher;

import android.view.View;

/** The quick-action popup of a folder icon on a page (Folder$5's onActionClick): val$view is that icon. */
final class Workspace$25 {
    final View val$view;

    Workspace$25(View view) {
        this.val$view = view;
    }
}
