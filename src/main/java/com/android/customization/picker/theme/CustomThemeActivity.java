package com.android.customization.picker.theme;

import androidx.appcompat.app.AppCompatActivity;

/** The custom-theme screen of the theme picker; its back button (ClickRouter else) and its steps' close (ClickDispatcher 18) leave it. */
public class CustomThemeActivity extends AppCompatActivity {
}
