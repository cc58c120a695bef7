/*
 * Runnable that runs one of two steps of the launcher's teaching flow, picked by the action code:
 * any non-zero value plays the swipe-up hint, and 0 opens the search page. The swipe step ends by
 * scheduling action 0 two seconds later and by setting the view's followUpRunnable to a
 * TeachingViewTask, which action 0 posts after launching search, so the swipe step has to run
 * first. Both steps do nothing once Launcher.isShowTeachingView has been cleared, so a delayed
 * step lapses when teaching ends.
 */
package app.teaching;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;

import app.anim.GeneralTaskRunnable;

import com.example.search.SearchActivity;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LogDecelerateInterpolator;

public final class TeachingViewAnimTask implements Runnable {

    public final int action;

    public final TeachingView view;

    public TeachingViewAnimTask(TeachingView teachingView, int i) {
        this.action = i;
        this.view = teachingView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TeachingView teachingView;
        int heightPixels;
        switch (this.action) {
            case 0:
                TeachingView teachingView2 = this.view;
                boolean z = Launcher.isShowTeachingView;
                if (z) {
                    teachingView2.swipeHighlight.setVisibility(View.GONE);
                    teachingView2.swipeImage.setVisibility(View.GONE);
                    // The search page is primed with recent apps and prepared before
                    // SearchActivity starts, and the extra marks this launch as the guided one.
                    teachingView2.launcher.setRecentAppsToSearchPage();
                    SearchActivity.prepareSearch(teachingView2.launcher, false, false);
                    Intent intent = new Intent(teachingView2.launcher, SearchActivity.class);
                    intent.putExtra("GUIDE_TO_SHOW_SEARCH", true);
                    teachingView2.launcher.startActivity(intent);
                    teachingView2.postDelayed(teachingView2.followUpRunnable, 2000L);
                    return;
                }
                return;
            default:
                TeachingView teachingView3 = this.view;
                int i = TeachingView.sStep;
                teachingView3.getClass();
                if (!Launcher.isShowTeachingView) {
                    return;
                }
                teachingView3.tipLayout.setVisibility(View.GONE);
                teachingView3.swipeHighlight.setVisibility(View.VISIBLE);
                teachingView3.swipeImage.setVisibility(View.VISIBLE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                teachingView3.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // The target offset is one fifth of the screen height: on a 2400 px screen it is
                // 480, so both images travel upward to -480.
                heightPixels = displayMetrics.heightPixels / 5;
                // Offsets scale with density; at density 3.0 the start is 60 px right and 240 px
                // down, so the animation covers 240 to -480 px, 720 px in all.
                teachingView3.swipeImage.setTranslationX(displayMetrics.density * 20.0f);
                float f = -heightPixels;
                teachingView3.swipeImage.setTranslationY(displayMetrics.density * 80.0f);
                teachingView3.swipeHighlight.setTranslationX(displayMetrics.density * 20.0f);
                teachingView3.swipeHighlight.setTranslationY(displayMetrics.density * 80.0f);
                teachingView3.swipeAnimator = ObjectAnimator.ofFloat(teachingView3.swipeImage, "translationY", displayMetrics.density * 80.0f, f);
                teachingView3.swipeAnimator.setDuration(2000L);
                // Both animators share the 2000 ms duration and the same interpolator settings, so
                // the image and the highlight move together.
                teachingView3.swipeAnimator.setInterpolator(new LogDecelerateInterpolator(100));
                teachingView3.swipeAnimator.start();
                teachingView3.highlightAnimator = ObjectAnimator.ofFloat(teachingView3.swipeHighlight, "translationY", displayMetrics.density * 80.0f, f);
                teachingView3.highlightAnimator.setDuration(2000L);
                ObjectAnimator objectAnimator = teachingView3.highlightAnimator;
                LogDecelerateInterpolator logDecelerateInterpolator = new LogDecelerateInterpolator(100);
                teachingView = teachingView3;
                objectAnimator.setInterpolator(logDecelerateInterpolator);
                teachingView.highlightAnimator.start();
                // Posts 40 GeneralTaskRunnable callbacks at 50, 100, ... 2000 ms, one every 50 ms
                // until the two-second animation ends.
                int i2 = 50;
                for (int i3 = 0; i3 < 40; i3++) {
                    teachingView.postDelayed(new GeneralTaskRunnable(teachingView, 4, displayMetrics, false), i2);
                    i2 += 50;
                }
                // Both follow-ups are kept on the view; the open-search task fires at 2000 ms, as
                // the swipe animation finishes.
                teachingView.followUpRunnable = new TeachingViewTask(teachingView, 0);
                TeachingViewAnimTask firstTeachingViewAnimTask = new TeachingViewAnimTask(teachingView, 0);
                teachingView.openSearchRunnable = firstTeachingViewAnimTask;
                teachingView.postDelayed(firstTeachingViewAnimTask, 2000L);
                return;
        }
    }
}
