package com.welrovan.sidebar;

import android.app.Activity;

/** The eye-protection (night light) screen that the control centre's button opens. */
public class EyeProtectionActivity extends Activity {
}
