package com.liveeffectlib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the live-effect library's play bar (not served; see README): a line filled to
 * position / duration. In mode 1 the picture-motion editor's progress job moves position.
 */
public class PlayView extends View {
    public int mode;
    public int position;
    public int duration;
    private final Paint paint = new Paint();

    public PlayView(Context context) {
        super(context);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (duration > 0) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawRect(0, 0, getWidth() * Math.min(1f, position / (float) duration), getHeight(), paint);
        }
    }
}
