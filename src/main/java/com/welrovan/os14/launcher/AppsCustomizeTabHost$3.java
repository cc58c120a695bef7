package com.welrovan.os14.launcher;

/** The drawer's sort choice (Folder$5$1 2 reads the drawer through this$0). */
final class AppsCustomizeTabHost$3 {
    final AppsCustomizeTabHost this$0;

    AppsCustomizeTabHost$3(AppsCustomizeTabHost host) {
        this.this$0 = host;
    }
}
