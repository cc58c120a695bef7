/*
 * Animation listener that, when a teaching fade ends, hides the swipe image, hint image and hint
 * arrow and moves the workspace into overview mode. Two seconds later it posts an ActionRunnable
 * for the workspace. It acts only on animation end and only while Launcher.isShowTeachingView is
 * set; start and repeat are ignored.
 */
package app.teaching;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.ads.ActionRunnable;

import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Workspace;

public final class TeachingViewFadeListener implements Animation.AnimationListener {

    public final TeachingView teachingView;

    public TeachingViewFadeListener(TeachingView teachingView) {
        this.teachingView = teachingView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        ImageView imageView;
        ImageView imageView2;
        ImageView imageView3;
        TeachingView teachingView = this.teachingView;
        boolean z = Launcher.isShowTeachingView;
        // If teaching was closed during the fade, the hints and the workspace are left untouched.
        if (z) {
            imageView = teachingView.swipeImage;
            // A null image is skipped without stopping the remaining steps.
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            imageView2 = teachingView.hintImage;
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
            }
            imageView3 = teachingView.hintArrow;
            if (imageView3 != null) {
                imageView3.setVisibility(View.GONE);
            }
            Workspace workspace = teachingView.launcher.mWorkspace;
            // With no workspace, both overview mode and the delayed follow-up are skipped.
            if (workspace != null) {
                workspace.enterOverviewMode(true);
                teachingView.postDelayed(new ActionRunnable(workspace, 16), 2000L);
            }
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
