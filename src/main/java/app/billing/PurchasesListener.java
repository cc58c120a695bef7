package app.billing;

import java.util.List;

/** Told by BillingManager when the billing client is ready and when the owned purchases change. */
public interface PurchasesListener {
    void onBillingClientSetupFinished();

    void onPurchasesUpdated(List purchases);
}
