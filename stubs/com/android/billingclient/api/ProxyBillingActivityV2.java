// Stand-in for Google Play Billing com.android.billingclient.api.ProxyBillingActivityV2: the activity that
// hosts billing dialogs and hands their result to a receiver.
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {
    /** Hears the billing response code. */
    public ResultReceiver c;
}
