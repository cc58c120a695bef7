/*
 * Shows a 4x2 launcher widget of four analog clock dials on a fixed dark background, inflated into
 * the base widget's container. A main-looper Handler drives one shared ClockRunnable. It is posted
 * when the view attaches or becomes visible and reposted on each system time change or tick
 * reported through TimeReceiverRegistry. It is removed on detach or when the window goes GONE,
 * along with a single cached DispatchRunnable. The view binding is created lazily in
 * updateColorMode, and onMeasure lays out the dials only once that binding exists, while a tap
 * starts the clock intent resolved at construction.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import tiles.DispatchRunnable;
import clock.ClockUpdateListener;
import clock.TimeReceiverRegistry;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2Binding;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

public final class IosClockWidget extends OSBasicWidget implements ClockUpdateListener, View.OnClickListener {

    public ClockWidgetIos4x2Binding binding;
    public final Handler handler;
    /**
     * A single ticker instance, so that removeCallbacks in onDetachedFromWindow, onTimeChange and
     * onWindowVisibilityChanged cancels exactly what was posted.
     */
    public final ClockRunnable clockTicker = new ClockRunnable(this);
    public boolean attached = false;
    /**
     * Gap unit for onMeasure's dial spacing formula: 6dp converted to pixels for the current
     * density.
     */
    public final int paddingPx;
    public final Intent clickIntent;
    /**
     * Height forced in onMeasure when positive; zero or a negative value keeps the height the
     * superclass measured.
     */
    public int fixedHeight;
    public DispatchRunnable pendingUpdate;

    public IosClockWidget(Context context) {
        super(context, null);
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)context.getSystemService("window"))
                .getDefaultDisplay().getMetrics(dm);
        // Inflated with attachToRoot true, so the dial views live inside mWidgetContainer, where
        // updateColorMode later finds ios_clock_parent.
        LayoutInflater.from(mLauncher).inflate(R.layout.clock_widget_ios_4x2, mWidgetContainer, true);
        mWidgetContainer.backgroundColor = 0xFF1C1C1D;
        mWidgetContainer.darkBackgroundColor = 0xFF1C1C1D;
        paddingPx = Utilities.pxFromDp(6, getResources().getDisplayMetrics());
        // Bound to the main looper so the ticker and its reschedules run on the UI thread,
        // whichever thread posts them.
        handler = new Handler(Looper.getMainLooper());
        // May be null, in which case onClick does nothing.
        clickIntent = ClockView.resolveClockIntent(context);
        setOnClickListener(this);
        mWidgetTitleView.setVisibility(View.GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        attached = true;
        if (handler != null) {
            if (clockTicker != null) {
                handler.post(clockTicker);
            }
        }
        // This registration is matched by unregister in onDetachedFromWindow and in the GONE
        // branch of onWindowVisibilityChanged.
        TimeReceiverRegistry.register(getContext(), this);
        // One DispatchRunnable instance is kept so that removeCallbacks in onDetachedFromWindow and
        // onWindowVisibilityChanged can cancel it.
        if (pendingUpdate == null) {
            pendingUpdate = new DispatchRunnable(this, 7);
        }
        post(pendingUpdate);
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View v) {
        if (clickIntent != null) {
            // Any failure to start the activity, such as no matching handler, is swallowed here
            // rather than propagated out of the click.
            try {
                getContext().startActivity(clickIntent);
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onDateChange() {

    }

    @Override
    public final void onDetachedFromWindow() {
        // Teardown mirrors onAttachedToWindow: the receiver, the ticker and the pending update are
        // all released before the superclass detaches.
        attached = false;
        TimeReceiverRegistry.unregister(this);
        if (handler != null) {
            if (clockTicker != null) {
                handler.removeCallbacks(clockTicker);
            }
        }
        if (pendingUpdate != null) {
            removeCallbacks(pendingUpdate);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height spec of 0 means UNSPECIFIED with size 0, so the superclass chooses its own
        // height and only the width constraint applies.
        super.onMeasure(widthMeasureSpec, 0);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        height = fixedHeight > 0 ? fixedHeight : height;
        setMeasuredDimension(width, height);
        FrameLayout.LayoutParams lp =
                (FrameLayout.LayoutParams)mWidgetContainer.getLayoutParams();
        lp.height = height;
        // The container gets this view's width minus horizontal padding and the chosen height,
        // pinned top-centre, and is then measured with EXACTLY specs so its children see a fixed
        // box.
        lp.width = width - getPaddingLeft() -getPaddingRight();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        int widthMS = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        int heightMS = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        mWidgetContainer.measure(widthMS, heightMS);
        // binding stays null until updateColorMode binds it on the main thread; before that, only
        // the container is sized.
        if (binding != null) {
            final ViewGroup.LayoutParams parentLp = mWidgetContainer.getLayoutParams();
            final int pHeight = parentLp.height;
            final int pWidth = parentLp.width;
            // The smaller side of the container bounds the dial size used in the spacing formula
            // below.
            final int pMin = Math.min(pHeight, pWidth);
            final ViewGroup.LayoutParams selfLp = binding.iosClockParent.getLayoutParams();
            selfLp.width = pWidth;
            selfLp.height = pHeight;
            widthMS = MeasureSpec.makeMeasureSpec(pWidth, MeasureSpec.EXACTLY);
            heightMS = MeasureSpec.makeMeasureSpec(pHeight, MeasureSpec.EXACTLY);
            binding.iosClockParent.measure(widthMS, heightMS);
            // spread the four clock dials evenly across the available width
            final int padding = (pWidth - ((pMin - paddingPx * 3) / 2) * 4) / 5;
            // Each dial is taken as (pMin - 3*paddingPx)/2 wide, and the leftover width is split
            // into five gaps. Example: pWidth 1000, pMin 480 and paddingPx 18 give a dial of 213,
            // a leftover of 1000 - 852 = 148, and a padding of 29.
            final int padBottom = binding.iosClockContainer1.getPaddingBottom();
            // Side paddings step by quarters so each inner gap adds up to about one padding. With
            // padding 29, padding/4 is 7 (integer division happens before the multiply), giving
            // outer edges of 29 and inner gaps of 7+21, 14+14 and 21+7, each 28. All four use the
            // first container's existing bottom padding.
            binding.iosClockContainer1.setPadding(padding, padding, padding / 4, padBottom);
            binding.iosClockContainer2.setPadding(padding / 4 * 3, padding, padding / 2, padBottom);
            binding.iosClockContainer3.setPadding(padding / 2, padding, padding / 4 * 3, padBottom);
            binding.iosClockContainer4.setPadding(padding / 4, padding, padding, padBottom);
        }
    }

    @Override
    public final void onTimeChange() {
        // Removing before posting keeps this path from queuing a second copy of the ticker when a
        // time change arrives while a tick is still pending.
        if (handler != null) {
            if (clockTicker != null) {
                handler.removeCallbacks(clockTicker);
                handler.post(clockTicker);
            }
        }
    }

    @Override
    public final void onTimeTick() {
        // Minute ticks take the same path as explicit time changes: an immediate repost of the
        // ticker.
        onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        ClockRunnable c = clockTicker;
        Handler h = handler;
        // Only VISIBLE and GONE are handled; INVISIBLE leaves the ticker, the receiver and the
        // pending update as they were.
        if (View.VISIBLE == visibility) {
            if (c != null && h != null) {
                h.post(c);
                TimeReceiverRegistry.register(getContext(), this);
                if (pendingUpdate != null) {
                    post(pendingUpdate);
                }
            }
        }
        else if (View.GONE == visibility){
            if (c != null && h != null) {
                TimeReceiverRegistry.unregister(this);
                h.removeCallbacks(c);
                if (pendingUpdate != null) {
                    removeCallbacks(pendingUpdate);
                }
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {

    }

    @Override
    public final String getTitle() {
        return getResources().getString(2131951710);
    }

    @Override
    public final void updateColorMode() {
        super.updateColorMode();
        if (binding == null) {
            // The binding is created lazily and only on the main thread, since findViewById walks
            // the view tree. A call from another thread before the binding exists skips the image
            // updates entirely.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                final View container = findViewById(R.id.ios_clock_parent);
                binding = ClockWidgetIos4x2Binding.bind(container);
            }
        }
        if (binding != null) {
            // Dials 1 and 3 share one image set and dials 2 and 4 share another; each set covers
            // the dial face and the hour, minute and second hands.
            binding.clockDial1.setImageResource(2131231031);
            binding.clockDial3.setImageResource(2131231031);
            binding.clockHour1.setImageResource(2131231033);
            binding.clockHour3.setImageResource(2131231033);
            binding.clockMinute1.setImageResource(2131231035);
            binding.clockMinute3.setImageResource(2131231035);
            binding.clockSecond1.setImageResource(2131231037);
            binding.clockSecond3.setImageResource(2131231037);
            binding.clockDial2.setImageResource(2131231032);
            binding.clockDial4.setImageResource(2131231032);
            binding.clockHour2.setImageResource(2131231034);
            binding.clockHour4.setImageResource(2131231034);
            binding.clockMinute2.setImageResource(2131231036);
            binding.clockMinute4.setImageResource(2131231036);
            binding.clockSecond2.setImageResource(2131231038);
            binding.clockSecond4.setImageResource(2131231038);
        }
    }
}
