package com.midelor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

/**
 * Base of the screens drawn edge to edge: the views in getTopMarginViews() are pushed below the
 * status bar by a top margin, or with fitsSystemWindows the content view itself is padded by the
 * system bars (and those views get no margin).
 */
public class ToolbarActivity extends AppCompatActivity {
    private final ArrayList<View> topMarginViews = new ArrayList<>();

    /** The screen's toolbar (the view with id toolbar), or null when its layout has none. */
    public Toolbar getMToolbar() {
        return findViewById(com.welrovan.os14.launcher.R.id.toolbar);
    }

    /** The views that keep clear of the status bar; add them in onCreate. */
    public ArrayList<View> getTopMarginViews() {
        return topMarginViews;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View content = findViewById(android.R.id.content);
        if (content != null) {
            setupWindowInsets(content, true);
        }
    }

    /** Draws behind the system bars and applies their insets to the top-margin views (and the view). */
    public void setupWindowInsets(View view, boolean fitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            for (View target : topMarginViews) {
                ViewGroup.LayoutParams params = target.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).topMargin = fitsSystemWindows ? 0 : bars.top;
                    target.setLayoutParams(params);
                }
            }
            if (fitsSystemWindows) {
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
