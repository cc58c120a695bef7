// Stand-in for Umeng analytics com.umeng.commonsdk.UMConfigure: no analytics SDK here, nothing is set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {}
}
