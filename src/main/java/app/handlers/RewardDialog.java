/*
 * Builds a dialog with a title, subtitle, reward button, close button and a pulsing hint. Both
 * buttons get shared click dispatchers that receive this dialog. The hint fades in on a repeating
 * animator started inside the constructor, whose listener also receives this dialog.
 */
package app.handlers;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import app.anim.TabAnimListener;
import app.handler.ClickDispatcher;
import app.handler.DialogActionClickListener;
import app.service.DeviceConfig;

import com.welrovan.theme.store.util.RoundRectImageView;

public final class RewardDialog extends Dialog {
    public final TextView hintView;
    public final View closeButton;
    public final TextView titleView;
    public final TextView subtitleView;

    public View.OnClickListener clickListener;

    /**
     * Starts at 4, which equals the hint animation's total runs: one plus three repeats.
     */
    public int repeatCount = 4;

    public RewardDialog(Context context) {
        super(context, 2132017539);
        setContentView(2131559137);
        RoundRectImageView closeIcon = (RoundRectImageView) findViewById(2131363823);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        boolean enabled = DeviceConfig.enabled;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP: 12 dp becomes pixels for this screen, e.g. 12 *
        // 2.75 = 33 px at density 2.75.
        int round = Math.round(TypedValue.applyDimension(1, 12.0f, displayMetrics));
        // Only the top two corners get the radius; the bottom corners stay square.
        closeIcon.bottomLeftRadius = 0;
        closeIcon.topRightRadius = round;
        closeIcon.topLeftRadius = round;
        closeIcon.bottomRightRadius = 0;
        closeIcon.customRadius = true;
        this.titleView = (TextView) findViewById(2131364471);
        this.subtitleView = (TextView) findViewById(2131364282);

        TextView rewardButton = (TextView) findViewById(2131363822);
        this.closeButton = findViewById(2131363819);

        rewardButton.setOnClickListener(new DialogActionClickListener(this, 2));

        this.closeButton.setOnClickListener(new ClickDispatcher(this, 5));

        this.hintView = (TextView) findViewById(2131363821);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(hintView, View.ALPHA, new float[]{0.0f, 1.0f});
        objectAnimator.setDuration(1000L).addListener(new TabAnimListener(this, 1));
        // After a one-second start delay, each of the four runs fades alpha from 0 to 1 over one
        // second with acceleration.
        objectAnimator.setRepeatCount(3);
        objectAnimator.setStartDelay(1000L);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.start();
    }
}
