package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.search.view.ObservableNestedScrollView;
import com.welrovan.os14.launcher.blur.BlurDrawable;

/**
 * The sidebar panel; its content sits in {@link #contentView}, padded clear of the system bars. Its panel
 * (contentLayout, from sidebar_layout) is inflated once by UiDispatchRunnable 8, which fills the view fields.
 */
public class SidebarLayoutCustom extends FrameLayout implements BlurDrawable.ColorModeListener {
    /** Raised when the sidebar's list was edited and saved (SidebarEditActivity). */
    public static boolean configChanged;
    public final FrameLayout contentView;
    public boolean initialized;
    public ConstraintLayout contentLayout;
    public ViewGroup scrollArea;
    public BlurConstraintLayout mainPanel;
    public TextView titleView;
    public ObservableNestedScrollView scrollView;
    public ImageView settingsButton;
    public View settingTitle;

    public SidebarLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = new FrameLayout(context);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The title and settings button, dark over a light wallpaper, white over a dark one. */
    @Override
    public void refresh(boolean darkTextMode) {
        int color = darkTextMode ? 0xFF000000 : 0xFFFFFFFF;
        if (titleView != null) {
            titleView.setTextColor(color);
        }
        if (settingsButton != null) {
            settingsButton.setColorFilter(color);
        }
    }

    /**
     * Puts the inflated panel into the sidebar (it stays hidden until its content is loaded); the load runs off
     * the main thread (g.F), so the panel goes in on the main thread, before the load's end (IndexedRunnable 19).
     */
    public void setupContent(Context context) {
        post(() -> {
            if (contentLayout.getParent() == null) {
                contentView.addView(contentLayout);
            }
        });
    }

    /** Whether the sidebar is turned on. */
    public static boolean enabled;
    /** Told of each weather update (DispatchTask 5). */
    public WeatherListener weatherListener;

    /** Receives the weather the sidebar shows. */
    public interface WeatherListener {
        void onWeatherUpdate(app.widget.core.WeatherData data, app.widget.core.WeatherLocation location);
    }

    /** The content was loaded once (IndexedRunnable 19); until then firstShow starts the load and a spinner shows. */
    public boolean contentLoaded;
    public boolean firstShow = true;
    public android.widget.ProgressBar progressBar;
    /** The cards (IndexedRunnable 19), refreshed on each show. */
    public app.widget.SidebarWidgetPanel widgetPanel;
    public com.welrovan.os14.slidingmenu.custom.SidebarTaboolaNews taboolaNews;
    public com.welrovan.os14.slidingmenu.custom.SidebarClockWidget clockWidget;
    public app.widget.SidebarTickView tickView;
    /**
     * The views that follow the slide (SidebarFragment.setSlideOffset): the launcher's holder of the sidebar
     * (Launcher.showSidebar); and a panel that follows it on its own, none here.
     */
    public final java.util.HashSet<View> translatedViews = new java.util.HashSet<>();
    public BlurConstraintLayout blurLayout;
}
