package com.welrovan.os14.launcher;

import androidx.appcompat.app.AppCompatActivity;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionBinding;

/** The subscription screen: the VIP offers and their prices. */
public class PrimeSubsectionActivity extends AppCompatActivity {
    public ActivityPrimeSubSectionBinding activityPrimeSubSectionBinding;
}
