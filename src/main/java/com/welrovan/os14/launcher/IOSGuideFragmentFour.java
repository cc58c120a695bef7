package com.welrovan.os14.launcher;

import androidx.fragment.app.Fragment;

/** The fourth page of the iOS-style guide; its skip button cancels the guide (MultiActionClickListener 1). */
public class IOSGuideFragmentFour extends Fragment {
}
