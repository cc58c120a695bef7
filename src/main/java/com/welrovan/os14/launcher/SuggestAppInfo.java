package com.welrovan.os14.launcher;

/** An app the drawer suggests that is not installed: tapping it opens its page on the store (mMarketUrl). */
public class SuggestAppInfo extends AppInfo {
    public String mMarketUrl;
    /** The drawer icon that shows it. */
    public android.view.View mTag;

    public void setTag(android.view.View view) {
        mTag = view;
    }
}
