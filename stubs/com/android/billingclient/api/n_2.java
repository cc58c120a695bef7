// Stand-in for an obfuscated class of Google Play Billing: the purchases-response listener.
package com.android.billingclient.api;

import java.util.List;

public interface n_2 {
    void a(g billingResult, List purchases);
}
