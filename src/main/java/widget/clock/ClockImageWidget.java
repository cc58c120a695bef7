/*
 * Shows an analog clock widget built from four image views inflated into the shared widget
 * container, and keeps it square in onMeasure. Attaching posts timeUpdater to a Handler, registers
 * with TimeReceiverRegistry and creates secondUpdater. Detaching or a GONE window undoes these
 * steps, and a VISIBLE window repeats them. Registry callbacks reach onTimeChange, which reposts
 * timeUpdater and restarts secondUpdater only while the widget's center lies within the screen
 * size read once in the constructor. Clicks on the widget or on the center image start the clock
 * intent, if one was resolved.
 */
package widget.clock;

import app.ads.SwitchTask;
import app.ads.TaskRunnable;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.x_2;
import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

import clock.ClockUpdateListener;
import clock.TimeReceiverRegistry;

public final class ClockImageWidget extends OSBasicWidget implements View.OnClickListener, ClockUpdateListener {
    public final Intent intent;
    public final TaskRunnable timeUpdater;
    public final Handler handler;
    /**
     * Display size in pixels, read once at construction; the on-screen center test in onTimeChange
     * and onWindowVisibilityChanged compares against it.
     */
    public final int screenWidth;
    public final int screenHeight;
    public final ImageView minuteHand;
    public final ImageView secondHand;
    public final ImageView hourHand;
    public final ImageView centerView;
    /**
     * Not final and created lazily in onAttachedToWindow, so it is null before the first attach;
     * every use checks for null.
     */
    public x_2 secondUpdater;

    public ClockImageWidget(Context context) {
        super(context, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dis = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dis);
        screenWidth = dis.widthPixels;
        screenHeight = dis.heightPixels;
        LayoutInflater layoutInflater = LayoutInflater.from(mLauncher);
        layoutInflater.inflate(R.layout.clock_widget_b_4x4, mWidgetContainer, true);
        mWidgetContainer.backgroundColor = -14935011;
        mWidgetContainer.darkBackgroundColor = -14935011;
        // Views are looked up by layout id, and the ids do not follow the field names (minute_2 is
        // the second hand, hour_2 the center). updateColorMode picks drawables by field, not by
        // id.
        minuteHand = findViewById(R.id.minute_1);
        secondHand = findViewById(R.id.minute_2);
        hourHand = findViewById(R.id.hour_1);
        centerView = findViewById(R.id.hour_2);
        timeUpdater = new TaskRunnable(this, 15);
        handler = new Handler();
        // May be null; onClick checks for that before starting an activity.
        intent = ClockView.resolveClockIntent(context);
        setOnClickListener(this);
        // Only centerView and the widget itself react to clicks. Both open the clock intent.
        centerView.setOnClickListener(this);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.clock_basic_title);
    }

    @Override
    public void onAttachedToWindow() {
        // Posted on attach and removed again in onDetachedFromWindow, so the update runs only
        // while the view is in a window.
        if (handler != null && timeUpdater != null) {
            handler.post(timeUpdater);
        }
        TimeReceiverRegistry.register(this.getContext(), this);
        // Created once and reused across reattaches, so the same instance is later passed to
        // removeCallbacks.
        if (secondUpdater == null) {
            secondUpdater = new x_2(this, 6);
        }
        // Runs on this view's own queue 2000 ms after attach.
        postDelayed(new SwitchTask(this, 28), 2000);
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        if (intent != null) {
            try {
                // Any exception from startActivity is caught and ignored, so a failed launch does
                // nothing.
                getContext().startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onDateChange() {
    }

    @Override
    public void onDetachedFromWindow() {
        // Teardown mirrors onAttachedToWindow: unregister from time events, then drop pending
        // updater posts.
        TimeReceiverRegistry.unregister(this);
        if (handler != null && timeUpdater != null) {
            handler.removeCallbacks(timeUpdater);
        }
        // secondUpdater is posted through the view's queue with this.post, so the view's
        // removeCallbacks cancels it, not the Handler's.
        if (secondUpdater != null && handler != null)
            removeCallbacks(secondUpdater);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = mWidgetContainer.getLayoutParams();
        // Fallback size: the smaller side of the container's layout params, kept when no span
        // information is available.
        int size = Math.min(params.height, params.width);
        View cl = this;
        ViewGroup.LayoutParams clp = this.getLayoutParams();
        // Walks up at most six ancestors looking for CellLayout.LayoutParams and stops early when
        // a parent is null.
        for (int i = 0; i <6 && !(clp instanceof CellLayout.LayoutParams); i++) {
            cl = (ViewGroup) cl.getParent();
            if (cl == null) {
                break;
            }
            clp = cl.getLayoutParams();
        }
        // Example: spans 4x4, width spec 1000, params 900x900 gives min(900/4*2, 1000/4*2 -
        // (1000-900)) = min(450, 400) = 400.
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            int sizeControlSize = MeasureSpec.getSize(widthMeasureSpec);
            size = Math.min((params.height / mCellVSpan) * 2, ((sizeControlSize / mCellHSpan) * 2 - (sizeControlSize - params.width)));
        } else if (this.getLayoutParams() instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams padding = (CellLayout.LayoutParams) clp;
            size = Math.min((params.height / padding.cellVSpan * 2), (params.width / padding.cellHSpan * 2));
        }
        // Padding of 5% on every side; a size of 400 gives 20 px.
        int padding1 = (int) (size * 0.05f);
        mWidgetContainer.setPadding(padding1, padding1, padding1, padding1);
        // The container is measured as an exact square of the computed size; this view's own size
        // was already set by super.onMeasure.
        mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    @Override
    public void onTimeChange() {
        if (timeUpdater != null && handler != null) {
            handler.post(timeUpdater);
            if (secondUpdater != null) {
                // Cancelled first so that reposting below leaves no duplicate pending copy.
                this.removeCallbacks(secondUpdater);
                // only restart the second updater while the widget's center is on screen
                int[] xy = new int[2];
                getLocationInWindow(xy);
                // Turns the top-left window position into the center. For example, (100, 200) with
                // a 300x300 view gives (250, 350), which must fall within (0, screenWidth] and (0,
                // screenHeight].
                xy[0] = xy[0] + getWidth() / 2;
                xy[1] = xy[1] + getHeight() / 2;
                if (xy[0] > 0 && xy[0] <= screenWidth && xy[1] > 0 && xy[1] <= screenHeight)
                    this.post(secondUpdater);
            }
        }
    }

    @Override
    public void onTimeTick() {
        // Tick events take the same path as time changes.
        onTimeChange();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        Handler h = handler;
        TaskRunnable r = timeUpdater;
        // Becoming visible restarts the updates and re-registers for time events. Only GONE stops
        // them; INVISIBLE leaves them running.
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
        // Cancels only the pending second-hand update; timeUpdater and the registry registration
        // stay active.
        if (secondUpdater != null)
            removeCallbacks(secondUpdater);
    }

    @Override
    public void updateColorMode() {
        super.updateColorMode();
        // mDark is forced true after the base update, and the drawables below are the same
        // whatever mode was chosen.
        mDark = true;
        minuteHand.setImageResource(R.drawable.clock_b_minute_hand_2);
        secondHand.setImageResource(R.drawable.clock_b_seconde_hand);
        hourHand.setImageResource(R.drawable.clock_b_hour_hand_2);
        centerView.setImageResource(R.drawable.clock_b_hour_center_point_2);
    }

}
