/*
 * Binds a subscription layout to a BillingManager. Each of four rows starts a purchase of a fixed
 * product id through runWhenConnected. When billing setup finishes, details for the same four ids
 * are queried as in-app products. Each details item is posted to the UI thread as a
 * LauncherModel1_1 task with code 2, carrying the value from b(), this activity and the item. The
 * billing connection opened in onCreate is ended in onDestroy.
 */
package com.welrovan.os14.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ads.TopSitesTask;
import app.billing.BillingManager;
import app.billing.PurchasesListener;

import billing.SkuQuery;

import com.android.billingclient.api.g;
import com.android.billingclient.api.r_2;
import com.android.billingclient.api.s_2;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The subscription screen: the four VIP offers. Once the billing client is set up it asks for their details, and
 * each answer writes its price into its row (LauncherModel1_1's last case); a row's tap starts that offer's purchase.
 */
public class PrimeSubsectionActivity extends AppCompatActivity implements PurchasesListener, s_2 {
    public ActivityPrimeSubSectionBinding activityPrimeSubSectionBinding;
    public BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPrimeSubSectionBinding = DataBindingUtil.setContentView(this, R.layout.activity_prime_sub_section);
        // These four ids are the same ones listed in onBillingClientSetupFinished.
        activityPrimeSubSectionBinding.primeSubAll.primeSubAll.setOnClickListener(v -> buy("os14_prime_all"));
        activityPrimeSubSectionBinding.primeSubRemoveAd.primeSubRemoveAd.setOnClickListener(v -> buy("os14_prime_remove_ad"));
        activityPrimeSubSectionBinding.primeSubUnlockTheme.primeSubUnlockTheme.setOnClickListener(v -> buy("os14_prime_theme_wp"));
        activityPrimeSubSectionBinding.primeSubUnlockFeature.primeSubUnlockFeature.setOnClickListener(v -> buy("os14_prime_settings"));
        // This activity is passed as the PurchasesListener whose setup and purchase callbacks
        // appear below.
        billingManager = new BillingManager(this, this);
    }

    private void buy(String sku) {
        billingManager.runWhenConnected(sku);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, and onCreate always sets billingManager first.
        billingManager.endConnection();
    }

    @Override
    public void onBillingClientSetupFinished() {
        List<String> skus = Arrays.asList("os14_prime_all", "os14_prime_remove_ad", "os14_prime_theme_wp", "os14_prime_settings");
        // The answer goes to a SkuQuery wrapped in a TopSitesTask, and the "inapp" type queries
        // the four as one-time products.
        billingManager.billingClient.querySkuDetails("inapp", skus,
                new TopSitesTask(new SkuQuery(this, "inapp", billingManager), 0));
    }

    @Override
    public void onPurchasesUpdated(List purchases) {
    }

    @Override
    public void onSkuDetailsResponse(g billingResult, ArrayList skuDetails) {
        // A null list writes nothing.
        if (skuDetails != null) {
            for (Object details : skuDetails) {
                // runOnUiThread lets the row update touch views whichever thread delivers the
                // response. Each item is cast to r_2, so an item of any other type would throw.
                runOnUiThread(new LauncherModel1_1(2, ((r_2) details).b(), this, details));
            }
        }
    }
}
