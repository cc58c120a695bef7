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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * AB3 (a): the prime guide shows the reward-video count and offers prime; with no reward video
 * loaded a tap on "watch" grants nothing, and a prime user sees the "got" state instead. "Get VIP" opens the prime screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimeGuideTest {
    private static PrimeGuideActivityBinding start(Context context) {
        PrimeGuideActivity guide = Robolectric.buildActivity(PrimeGuideActivity.class,
                new Intent(context, PrimeGuideActivity.class)).setup().get();
        return DataBindingUtil.getBinding(((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void watchingNeedsALoadedVideoAndPrimeShowsTheGotState() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("prime_reward_watch_count", 1).commit();
        PrimeGuideActivityBinding binding = start(context);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(context.getString(R.string.prime_watch_video_to_get, 1),
                binding.primeGuideContainer.watchVideoCount.getText().toString());

        // LC6: "get VIP" opens the prime screen.
        binding.primeGuideContainer.getVip.performClick();
        assertEquals(com.welrovan.os14.launcher.PrimeSubsectionActivity.class.getName(), org.robolectric.Shadows.shadowOf(
                (android.app.Activity) binding.getRoot().getContext()).getNextStartedActivity().getComponent().getClassName());

        binding.primeGuideContainer.watchButton.performClick();
        assertEquals(context.getString(R.string.prime_reward_video_not_load), ShadowToast.getTextOfLatestToast());
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(context).getInt("is_reward_video_prime_user", 0));

        e_2.W(context);
        binding = start(context);
        assertEquals(View.GONE, binding.primeGuideContainer.watchButton.getVisibility());
        assertEquals(View.VISIBLE, binding.primeGuideContainer.watchButtonGot.getVisibility());
    }
}
