package com.midelor.freestyle;

import android.app.Activity;

import freestyle.FreeStyleAdapter;

/**
 * Sets up a free-style widget (styleId): its apps (adapter) and icon shape. Save (state_button,
 * ActionClickListener default) stores them under "free_style_share_pre".
 */
public class FreeStyleSettingActivity extends Activity {
    public FreeStyleAdapter adapter;
    public int styleId;
    public int shape;
}
