package billing;

import app.billing.BillingManager;

import com.android.billingclient.api.s_2;

/**
 * One query of product details of a type ("inapp" or "subs"): the listener that hears the answer, and the billing
 * manager whose cached list of that type the answer replaces (TopSitesTask.onSkuDetailsResponse).
 */
public final class SkuQuery {
    public final s_2 listener;
    public final String skuType;
    public final BillingManager manager;

    public SkuQuery(s_2 listener, String skuType, BillingManager manager) {
        this.listener = listener;
        this.skuType = skuType;
        this.manager = manager;
    }
}
