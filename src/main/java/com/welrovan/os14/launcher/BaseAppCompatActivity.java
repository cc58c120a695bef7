package com.welrovan.os14.launcher;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.welrovan.os14.launcher.theme.ThemeUtil;

/**
 * Base of the launcher's plain screens with an action bar: the bar and the status bar take
 * getToolbarBackgroundColor(), and the title and icons take black or white, whichever reads better
 * on it (setTitleIconColor).
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /** The action bar's colour; the theme's primary colour unless a screen gives its own. */
    public int getToolbarBackgroundColor() {
        return ThemeUtil.getColorPrimary(this);
    }

    /** Colours the action bar's title and its up arrow. */
    public void setTitleIconColor(int color) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        CharSequence title = getTitle();
        if (title != null) {
            SpannableString text = new SpannableString(title);
            text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionBar.setTitle(text);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        int background = getToolbarBackgroundColor();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(background));
        }
        getWindow().setStatusBarColor(ColorUtils.setAlphaComponent(background, 255));
        boolean dark = ColorUtils.calculateContrast(Color.WHITE, ColorUtils.setAlphaComponent(background, 255))
                > ColorUtils.calculateContrast(Color.BLACK, ColorUtils.setAlphaComponent(background, 255));
        setTitleIconColor(dark ? Color.WHITE : Color.BLACK);
    }
}
