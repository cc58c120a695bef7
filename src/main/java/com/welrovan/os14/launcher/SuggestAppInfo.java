package com.welrovan.os14.launcher;

/** An app the drawer suggests that is not installed: tapping it opens its page on the store (mMarketUrl). */
public class SuggestAppInfo extends ItemInfo {
    public String mMarketUrl;
}
