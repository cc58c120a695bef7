/*
 * Hosts the launcher sidebar view and drives its opening effects. setSlideOffset receives the
 * sidebar's horizontal offset. On first use it attaches a blur backdrop to the launcher's drag
 * layer, then fades that backdrop and shrinks the workspace in step with how far the sidebar is
 * open. It also shifts the sidebar's own content by the same offset. onSidebarShown starts a
 * one-time content load behind a spinner and refreshes the widgets. onCreate must run first to
 * create the backdrop, and the host activity must be a Launcher.
 */
package sidebar;

import app.ads.UiDispatchRunnable;
import app.task.IndexedRunnable;
import app.widget.SidebarTickView;
import app.widget.SidebarWidgetPanel;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.g;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.os14.launcher.blur.LauncherRootBlurView;
import com.welrovan.os14.slidingmenu.custom.SidebarClockWidget;
import com.welrovan.os14.slidingmenu.custom.SidebarTaboolaNews;
import com.welrovan.os14.slidingmenu.lib.BlurConstraintLayout;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

import java.util.HashSet;

public class SidebarFragment extends Fragment {
    public FragmentActivity activity;
    public LauncherRootBlurView blurView;
    /**
     * Factor 2 makes fade and scale rise quickly near the closed position and level off as the
     * sidebar opens fully.
     */
    public final DecelerateInterpolator slideInterpolator = new DecelerateInterpolator(2.0f);
    public SidebarLayoutCustom sidebarLayout;

    /**
     * Fades in the blurred backdrop, scales the workspace and shifts the sidebar content
     * according to the current slide offset.
     */
    public final void setSlideOffset(float f) {
        SidebarLayoutCustom sidebarLayoutCustom = this.sidebarLayout;
        if (sidebarLayoutCustom != null) {
            // A zero width means the layout is not measured yet and would be a divisor below, so
            // blur and scale are skipped while translation still applies.
            if (sidebarLayoutCustom.getWidth() > 0) {
                Launcher launcher = (Launcher) this.activity;
                // Visibility 0 is VISIBLE; the backdrop is attached only while detached and
                // hidden, so repeated offsets during one slide never add it twice.
                if (this.blurView.getParent() == null && this.blurView.getVisibility() != 0) {
                    if (launcher.mBlurWallpaperProvider != null) {
                        // Live wallpapers take the drag layer blur and others the launcher blur;
                        // without a blur provider a fixed background color is used instead.
                        BitmapDrawable bitmapDrawable = Utilities.isLiveWallpaper(this.activity) ? new BitmapDrawable(launcher.getDragLayerBlur(570425344, true)) : new BitmapDrawable(launcher.getLauncherBlur(570425344));
                        this.blurView.setBackgroundDrawableNoAnimator(bitmapDrawable);
                    } else {
                        this.blurView.setBackgroundColor(-1610612736);
                    }
                    launcher.getDragLayer().addView(this.blurView);
                    this.blurView.setVisibility(View.VISIBLE);
                }
                if (this.blurView.getParent() != null && this.blurView.getVisibility() == 0) {
                    Drawable background = this.blurView.getBackground();
                    // The offset may be negative, so its absolute value is divided by the width;
                    // e.g. -540 on a 1080-wide sidebar gives 0.5, which the interpolator turns
                    // into 1 - 0.5^4 = 0.9375.
                    float abs = Math.abs(f) / ((float) this.sidebarLayout.getWidth());
                    float interpolation = this.slideInterpolator.getInterpolation(abs);
                    if (background != null) {
                        this.blurView.setAlpha(interpolation);
                    }
                    Workspace workspace = launcher.mWorkspace;
                    if (workspace != null) {
                        // Shrinks the workspace by at most 5 percent: at 0.9375 the scale is 1 -
                        // 0.9375 * 0.05 = 0.953125.
                        workspace.setWorkspaceScale(1.0f - (interpolation * 0.05f));
                    }
                }
            }
        }
        SidebarLayoutCustom sidebarLayoutCustom2 = this.sidebarLayout;
        if (sidebarLayoutCustom2 != null) {
            // Registered views and the blur layout move by the raw offset, not the normalized
            // ratio.
            for (View view : (HashSet<View>) sidebarLayoutCustom2.translatedViews) {
                view.setTranslationX(f);
            }
            BlurConstraintLayout blurConstraintLayout = sidebarLayoutCustom2.blurLayout;
            if (blurConstraintLayout != null) {
                blurConstraintLayout.setTranslationX(f);
            }
        }
    }

    /** Starts the one-time content load and refreshes the sidebar widgets. */
    public final void onSidebarShown() {
        SidebarLayoutCustom layout = this.sidebarLayout;
        if (layout != null) {
            // firstShow is cleared at once, so a second show before loading finishes adds no
            // second spinner.
            if (!layout.contentLoaded && layout.firstShow) {
                layout.firstShow = false;
                layout.progressBar = (ProgressBar) LayoutInflater.from(layout.getContext()).inflate(2131559173, layout, false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER, centering the spinner in
                // the layout.
                params.gravity = 17;
                layout.addView(layout.progressBar, params);
                g.F(new UiDispatchRunnable(layout, 8), new IndexedRunnable(layout, 19));
            }
            SidebarWidgetPanel widgetPanel = layout.widgetPanel;
            if (widgetPanel != null) {
                widgetPanel.refresh();
            }
            SidebarTaboolaNews taboolaNews = layout.taboolaNews;
            if (taboolaNews != null) {
                taboolaNews.refresh();
            }
            SidebarClockWidget clockWidget = layout.clockWidget;
            if (clockWidget != null) {
                clockWidget.refresh();
            }
            SidebarTickView tickView = layout.tickView;
            if (tickView != null) {
                tickView.running = true;
                // The pending tick is removed before posting, so each show restarts a single tick
                // loop instead of stacking another.
                tickView.removeCallbacks(tickView.tickRunnable);
                tickView.post(tickView.tickRunnable);
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        int i = this.activity.getResources().getConfiguration().orientation;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = getActivity();
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity != null) {
            // Inflated without a parent so setSlideOffset can attach it later; NO_ID (-1) and the
            // starting GONE state match the attach check there.
            this.blurView = (LauncherRootBlurView) fragmentActivity.getLayoutInflater().inflate(2131558536, null);
            this.blurView.setId(-1);
            this.blurView.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A new layout is built on every view creation and replaces the previous reference.
        this.sidebarLayout = new SidebarLayoutCustom(this.activity, null);
        return this.sidebarLayout;
    }
}
