// Stand-in for com.liveeffectlib.edit.EditActivity, the live-wallpaper editor of the maker's
// unserved live-effect library: only the members this project calls.
package com.liveeffectlib.edit;

import android.app.Activity;

public class EditActivity extends Activity {
    public static final int REQUEST_CODE = 1;
    /** The editor's pages; the live-effect list's choice is applied to the page shown (MultiEventReceiver 9). */
    public final EffectContainer effectContainer = new EffectContainer();
}
