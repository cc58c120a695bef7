package common;

import com.android.billingclient.api.q_2;

/** The parameters of a purchases query (the product type in params). */
public final class PurchasesQuery {
    public final q_2 params;

    public PurchasesQuery(q_2 params) {
        this.params = params;
    }
}
