/*
 * Shows a clock widget whose layout comes from data binding inside the shared widget container,
 * and keeps that container square with 7% padding. Attaching posts timeUpdater to a Handler,
 * registers with TimeReceiverRegistry, creates secondUpdater and schedules a delayed task 2000 ms
 * later. Detaching or a GONE window cancels the updaters and unregisters, and a VISIBLE window
 * restarts them. Registry callbacks go to onTimeChange, which reposts timeUpdater and restarts
 * secondUpdater only while the widget's center is inside the screen size read at construction.
 */
package widget.clock;

import app.ads.ActionRunnable;
import app.ads.UiDispatchRunnable;
import tiles.DispatchRunnable;
import app.handler.ClickDispatcher;
import app.ui.colorswatch.ActionClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x4Binding;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

import clock.ClockUpdateListener;
import clock.TimeReceiverRegistry;

public final class ClockWidget4x4 extends OSBasicWidget implements ClockUpdateListener {
    public final Intent intent;
    public final DispatchRunnable timeUpdater;
    public final Handler handler;
    /**
     * Display size in pixels, read once in the constructor; it bounds the center-on-screen test
     * used when restarting secondUpdater.
     */
    public final int screenWidth;
    public final int screenHeight;
    /**
     * Created lazily on first attach and reused afterwards, so the null checks elsewhere cover the
     * time before that.
     */
    public ActionRunnable secondUpdater;
    public final ClockWidgetIos4x4Binding binding;

    public ClockWidget4x4(Context context) {
        super(context, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dis = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dis);
        screenWidth = dis.widthPixels;
        screenHeight = dis.heightPixels;
        LayoutInflater layoutInflater = LayoutInflater.from(mLauncher);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.clock_widget_ios_4x4, mWidgetContainer, true);
        mWidgetContainer.backgroundColor = -14935011;
        mWidgetContainer.darkBackgroundColor = -14935011;
        timeUpdater = new DispatchRunnable(this,13);
        handler = new Handler();
        // May be null; it is resolved once and kept for the widget's lifetime.
        intent = ClockView.resolveClockIntent(context);
        this.setOnClickListener(new ClickDispatcher(this, 20));
        // The four second views share one listener instance.
        ActionClickListener clickListener = new ActionClickListener(this, 13);
        binding.clockSecond1.setOnClickListener(clickListener);
        binding.clockSecond2.setOnClickListener(clickListener);
        binding.clockSecond3.setOnClickListener(clickListener);
        binding.clockSecond4.setOnClickListener(clickListener);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.clock_basic_title);
    }

    @Override
    public void onAttachedToWindow() {
        if (handler != null && timeUpdater != null) {
            handler.post(timeUpdater);
        }
        TimeReceiverRegistry.register(this.getContext(), this);
        if (secondUpdater == null) {
            secondUpdater = new ActionRunnable(this,25);
        }
        // Always true after the lazy creation above, so the delayed task is scheduled on every
        // attach.
        if (secondUpdater != null) {
            this.postDelayed(new UiDispatchRunnable(this, 10), 2000);
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDateChange() {
    }

    @Override
    public void onDetachedFromWindow() {
        // Undoes onAttachedToWindow in reverse: unregister first, then cancel pending updater
        // posts.
        TimeReceiverRegistry.unregister(this);
        if (handler != null && timeUpdater != null) {
            handler.removeCallbacks(timeUpdater);
        }
        if (secondUpdater != null)
            removeCallbacks(secondUpdater);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = mWidgetContainer.getLayoutParams();
        // Fallback square side: the smaller of the container's layout width and height.
        int size = Math.min(params.width, params.height);
        View cl = this;
        ViewGroup.LayoutParams clp = this.getLayoutParams();
        // Searches up to six ancestors for CellLayout.LayoutParams and stops when a parent is
        // null.
        for (int i = 0; i < 6 && !(clp instanceof CellLayout.LayoutParams); i++) {
            cl = (ViewGroup) cl.getParent();
            if (cl == null) {
                break;
            }
            clp = cl.getLayoutParams();
        }
        // Example: 2x2 spans, width spec 600, params 560x560 gives min(560/2*2, 600/2*2 -
        // (600-560)) = min(560, 560) = 560.
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            int sizeControlSize = MeasureSpec.getSize(widthMeasureSpec);
            size = Math.min((params.height / mCellVSpan) * 2, ((sizeControlSize / mCellHSpan) * 2 - (sizeControlSize - params.width)));
        } else if (clp instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams padding = (CellLayout.LayoutParams) clp;
            size = Math.min((params.height / padding.cellVSpan * 2), (params.width / padding.cellHSpan * 2));
        }
        // Padding of 7% per side; a size of 560 gives 39 px after truncation.
        int padding1 = (int) (size * 0.07f);
        mWidgetContainer.setPadding(padding1, padding1, padding1, padding1);
        mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    @Override
    public void onTimeChange() {
        if (handler != null && timeUpdater != null) {
            // Removing before posting leaves at most one pending copy of timeUpdater on this
            // Handler.
            handler.removeCallbacks(timeUpdater);
            handler.post(timeUpdater);
            if (secondUpdater != null) {
                // Cancelled first so the post below cannot stack a second copy.
                this.removeCallbacks(secondUpdater);
                // only restart the second updater while the widget's center is on screen
                int[] xy = new int[2];
                getLocationInWindow(xy);
                // The center, not the corner, is tested. For example, a window position of (-200,
                // 50) with a 300 px width gives x = -50, which fails the test, so nothing is
                // posted.
                xy[0] = xy[0] + getWidth() / 2;
                xy[1] = xy[1] + getHeight() / 2;
                if (xy[0] > 0 && xy[0] <= screenWidth && xy[1] > 0 && xy[1] <= screenHeight)
                    this.post(secondUpdater);
            }
        }
    }

    @Override
    public void onTimeTick() {
        // Tick events reuse the time-change path.
        onTimeChange();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        Handler h = handler;
        DispatchRunnable r = timeUpdater;
        // Only VISIBLE restarts and only GONE stops, so an INVISIBLE window keeps updates and
        // registration unchanged.
        if (VISIBLE == visibility) {
            if (r != null && h != null) {
                h.post(r);
                TimeReceiverRegistry.register(this.getContext(), this);
                if (secondUpdater != null) {
                    int[] xy = new int[2];
                    getLocationInWindow(xy);
                    xy[0] = xy[0] + getWidth() / 2;
                    xy[1] = xy[1] + getHeight() / 2;
                    if (xy[0] > 0 && xy[0] <= screenWidth && xy[1] > 0 && xy[1] <= screenHeight)
                        this.post(secondUpdater);
                }
            }
        } else if (GONE == visibility) {
            if (r != null && h != null) {
                TimeReceiverRegistry.unregister(this);
                h.removeCallbacks(r);
                if (secondUpdater != null)
                    removeCallbacks(secondUpdater);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void removeSecondUpdate() {
        // Stops only the pending second-hand update; the minute-level updates keep running.
        if (secondUpdater != null)
            removeCallbacks(secondUpdater);
    }
}
