// Stand-in for Google Play Billing's QueryProductDetailsParams under the name this app's minified code gives it
// (app.query.ProductQuery): the products asked about, as the billing library's immutable list.
package app.query;

import com.google.android.gms.internal.play_billing.zzai;

public final class ProductQuery {
    public final zzai<?> products;

    public ProductQuery(zzai<?> products) {
        this.products = products;
    }
}
