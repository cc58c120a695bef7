/*
 * Runs under qualifiers `w360dp-h640dp-xhdpi`: at 2 px per dp, the screen is 720x1280 px and 48 dp
 * is 96 px, the bounds `shown` checks. `start` builds the guide activity and recovers its data
 * binding from the content view's first child. The first test covers the watch count, the dialog
 * shown on start, the button layout, the Get VIP launch, and a watch tap with no loaded video. It
 * then restarts after `e_2.W(context)` and expects the got state. The second test checks that the
 * subscription rows are stacked and that clicks start nothing, then feeds `onSkuDetailsResponse` a
 * price and reads it back from the row.
 */
package com.welrovan.os14.launcher.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.e_2;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.databinding.PrimeGuideActivityBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The prime guide shows the reward-video count and offers prime; with no reward video
 * loaded a tap on "watch" grants nothing, and a prime user sees the "got" state instead. "Get VIP" opens the prime screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrimeGuideTest {
    /** The view shows with its word, whole on the 720x1280 px screen, at least 48 dp high. */
    private static android.graphics.Rect shown(android.widget.TextView view, String word) {
        // `&&` short-circuits, so the visible rectangle is filled only when the view is shown.
        // Failure messages carry the word and the rectangle.
        android.graphics.Rect r = new android.graphics.Rect();
        assertTrue(word, view.isShown() && view.getGlobalVisibleRect(r) && view.getHeight() >= 96);
        assertTrue(word + r, r.left >= 0 && r.top >= 0 && r.right <= 720 && r.bottom <= 1280);
        assertEquals(word, view.getText().toString());
        return r;
    }

    private static PrimeGuideActivityBinding start(Context context) {
        PrimeGuideActivity guide = Robolectric.buildActivity(PrimeGuideActivity.class,
                new Intent(context, PrimeGuideActivity.class)).setup().get();
        // `android.R.id.content` holds the layout's root as its first child; the binding is
        // fetched from that root view.
        return DataBindingUtil.getBinding(((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void watchingNeedsALoadedVideoAndPrimeShowsTheGotState() {
        Context context = RuntimeEnvironment.getApplication();
        // The count is written before the activity starts, so the text formatted with 1 is what
        // appears.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("prime_reward_watch_count", 1).commit();
        PrimeGuideActivityBinding binding = start(context);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(context.getString(R.string.prime_watch_video_to_get, 1),
                binding.primeGuideContainer.watchVideoCount.getText().toString());

        // "Watch" and "Get VIP" show with their words, apart.
        android.graphics.Rect watch = shown(binding.primeGuideContainer.watchButton, "Watch");
        android.graphics.Rect getVip = shown((android.widget.TextView) binding.primeGuideContainer.getVip.getChildAt(0), "Get VIP");
        // Besides not overlapping, the whole `getVip` container must be at least 96 px (48 dp)
        // high, not just its label.
        assertTrue(!android.graphics.Rect.intersects(watch, getVip) && binding.primeGuideContainer.getVip.getHeight() >= 96);
        // "get VIP" opens the prime screen.
        binding.primeGuideContainer.getVip.performClick();
        // The started activity is read from the activity that owns the binding's root view.
        assertEquals(com.welrovan.os14.launcher.PrimeSubsectionActivity.class.getName(), org.robolectric.Shadows.shadowOf(
                (android.app.Activity) binding.getRoot().getContext()).getNextStartedActivity().getComponent().getClassName());

        binding.primeGuideContainer.watchButton.performClick();
        assertEquals(context.getString(R.string.prime_reward_video_not_load), ShadowToast.getTextOfLatestToast());
        // The flag is read with default 0, so an absent key also passes.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(context).getInt("is_reward_video_prime_user", 0));

        e_2.W(context);
        // A fresh activity after `e_2.W(context)` must hide the watch button and show
        // `watchButtonGot` instead.
        binding = start(context);
        assertEquals(View.GONE, binding.primeGuideContainer.watchButton.getVisibility());
        assertEquals(View.VISIBLE, binding.primeGuideContainer.watchButtonGot.getVisibility());
    }

    /** The subscription screen that "Get VIP" opens shows its four offers; a tap asks the billing stand-in to buy,
     *  which never connects: no flow, no prime. Product details that the client hands over put the price in the row. */
    @Test
    public void theSubscriptionScreenShowsItsOffersAndBuysNothing() {
        Context context = RuntimeEnvironment.getApplication();
        com.welrovan.os14.launcher.PrimeSubsectionActivity screen = Robolectric.buildActivity(
                com.welrovan.os14.launcher.PrimeSubsectionActivity.class,
                new Intent(context, com.welrovan.os14.launcher.PrimeSubsectionActivity.class)).setup().get();
        com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionBinding rows = screen.activityPrimeSubSectionBinding;
        android.widget.TextView[] offers = {rows.primeSubAll.primeSubAll, rows.primeSubRemoveAd.primeSubRemoveAd,
                rows.primeSubUnlockTheme.primeSubUnlockTheme, rows.primeSubUnlockFeature.primeSubUnlockFeature};
        String[] words = {"VIP forever", "Remove AD forever", "Themes & Live WP", "Unlock pro settings"};
        android.graphics.Rect last = new android.graphics.Rect();
        // Each row must start at or below the previous row's bottom; `last` begins as an empty
        // rectangle with bottom 0. `performClick` returning true shows each row has a click
        // listener.
        for (int i = 0; i < 4; i++) {
            android.graphics.Rect r = shown(offers[i], words[i]);
            assertTrue(r.top >= last.bottom);
            last = r;
            assertTrue(offers[i].performClick());
        }
        // Posted work runs before the check that no activity was started.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
        assertTrue(!e_2.G(context) && !screen.billingManager.connected);

        // The product id `os14_prime_remove_ad` maps to the second row. The expected text is the
        // price, two spaces, then the offer's words.
        screen.onSkuDetailsResponse(new com.android.billingclient.api.g(0, ""), new java.util.ArrayList<>(java.util.Arrays.asList(
                new com.android.billingclient.api.r_2("os14_prime_remove_ad", "$1.99"))));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("$1.99  Remove AD forever", offers[1].getText().toString());
    }
}
