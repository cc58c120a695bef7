/*
 * Builds the prompt in code as one vertical layout: the no-show check box, then the buy button,
 * then the close button. It then creates the BillingManager with this activity as both context and
 * purchases listener. From then on the prompt reacts only to onPurchasesUpdated; setup completion
 * does nothing.
 */
package com.welrovan.os14.ad.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.List;

import app.billing.BillingManager;
import app.billing.PurchasesListener;

/**
 * The prime upgrade prompt: buy (ClickDispatcher.kt 7) or close (ActionClickListener 2), with
 * "don't show again". Once a purchase is owned the prompt closes.
 */
public class UpgradePrimeDialogActivity extends Activity implements PurchasesListener {
    public CheckBox noShowCheckBox;
    public BillingManager billing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        noShowCheckBox = new CheckBox(this);
        // The launcher's R is named in full because the layout and strings come from that package.
        noShowCheckBox.setText(com.welrovan.os14.launcher.R.string.prime_prompt_no_show);
        root.addView(noShowCheckBox);
        buyButton = new Button(this);
        buyButton.setText(com.welrovan.os14.launcher.R.string.prime_buy);
        buyButton.setOnClickListener(new com.welrovan.os14.draggablegridviewpager.ClickDispatcher(this, 7));
        root.addView(buyButton);
        closeButton = new Button(this);
        closeButton.setText(com.welrovan.os14.launcher.R.string.prime_prompt_close);
        closeButton.setOnClickListener(new com.welrovan.os14.draggablegridviewpager.ActionClickListener(this, 2));
        root.addView(closeButton);
        setContentView(root);
        // Created only after the views are in place, with this activity passed as its
        // PurchasesListener.
        billing = new BillingManager(this, this);
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onPurchasesUpdated(List purchases) {
        // A null or empty list keeps the prompt open. Any non-empty list closes it, whatever items
        // it holds.
        if (purchases != null && !purchases.isEmpty()) {
            finish();
        }
    }

    /**
     * Declared after the methods but assigned in onCreate before any listener is attached.
     */
    public Button buyButton;
    public Button closeButton;
}
