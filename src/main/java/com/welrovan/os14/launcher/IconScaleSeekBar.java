package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The icon scale dialog's bar. It shows its whole range, but the thumb stops at the available
 * progress (setProgressAvailable), which the desktop settings lower on dense grids so the icons
 * still fit their cells. Without a cap the whole range is available.
 */
public class IconScaleSeekBar extends SeekBar {
    private int mProgressAvailable = Integer.MAX_VALUE;
    private boolean mConstructed = true;
    private OnSeekBarChangeListener mListener;

    public IconScaleSeekBar(Context context) {
        super(context);
        init();
    }

    public IconScaleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconScaleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A drag past the cap puts the thumb back on the cap; the listener hears of the cap only.
                if (progress > mProgressAvailable) {
                    setProgress(mProgressAvailable);
                    return;
                }
                if (mListener != null) {
                    mListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    /** Caps the progress the thumb can reach; a current progress above the cap drops to it. */
    public void setProgressAvailable(int progressAvailable) {
        mProgressAvailable = progressAvailable;
        if (getProgress() > progressAvailable) {
            setProgress(progressAvailable);
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(mConstructed ? Math.min(progress, mProgressAvailable) : progress);
    }
}
