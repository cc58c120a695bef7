package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.BillingManager;
import app.billing.PurchasesListener;

import com.welrovan.theme.store.RippleView;

import common.BitmapLoader;

import java.util.List;

/**
 * The prime features screen: what prime unlocks, its price and the buy button. The buy button's ripple
 * (Folder$5) checks for the Play Store and starts the purchase of "os14_prime_all" (CheckPlayStoreTask); the
 * billing client tells which purchases are owned (BillingManager). Prices stay placeholders until the billing
 * client answers.
 */
public class ABCPrimeFeaturesPrefActivity extends Activity implements PurchasesListener {
    public BillingManager mBillingManager;
    /** Set when buy was pressed, cleared when the billing client answered with the purchases. */
    private boolean mPurchaseClicked;
    public TextView mPriceView;
    public RippleView mBuyButton;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ABCPrimeFeaturesPrefActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.prime_features_title);
        root.addView(title);
        mPriceView = new TextView(this);
        mPriceView.setText(R.string.prime_price_placeholder);
        root.addView(mPriceView);
        mBuyButton = new RippleView(this);
        mBuyButton.setId(R.id.prime_buy_button);
        TextView buy = new TextView(this);
        buy.setText(R.string.prime_buy);
        mBuyButton.addView(buy);
        mBuyButton.rippleCompleteListener = new Folder$5(this);
        root.addView(mBuyButton);
        setContentView(root);
        mBillingManager = new BillingManager(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBillingManager != null) {
            mBillingManager.endConnection();
        }
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onPurchasesUpdated(List purchases) {
        mPurchaseClicked = false;
    }

    /** Buy was pressed on a device with the Play Store: remembered until the billing client answers. */
    public static void onPurchaseStart(ABCPrimeFeaturesPrefActivity activity) {
        activity.mPurchaseClicked = true;
        BitmapLoader.logEvent(activity, "click_pay");
    }

    public static boolean isPurchaseClicked(ABCPrimeFeaturesPrefActivity activity) {
        return activity.mPurchaseClicked;
    }
}
