package listeners;

import app.billing.BillingManager;
import app.listener.TaskRunner;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.g;
import com.android.billingclient.api.n_2;

import java.util.List;

/**
 * Passes an answer on to its owner, chosen by kind. 14: the answer to TaskRunner 12's query of one-time purchases
 * goes to the billing manager that TaskRunner holds (as MultiCallback 7 does for subscriptions).
 */
public final class CallbackRelay implements n_2 {
    public final Object target;
    public final int kind;

    public CallbackRelay(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** 29: the clip export's listener (ClickHandler 2), which the video composer is handed. */
    public CallbackRelay(int kind) {
        this(null, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(g billingResult, List purchases) {
        BillingManager.onPurchasesResult((BillingManager) ((TaskRunner) target).payload, billingResult, (List<Purchase>) purchases);
    }
}
