package com.welrovan.os14.launcher.notificationbadge.badge;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.welrovan.os14.launcher.graphics.IconPalette;

/** Draws a notification badge: a round dot with the count, on the top right corner of an icon. */
public class BadgeRenderer {
    /** The dot's size against the icon's. */
    private static final float SIZE_PERCENTAGE = 0.38f;
    private final int mSize;
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeRenderer(int iconSizePx) {
        mSize = (int) (SIZE_PERCENTAGE * iconSizePx);
        mTextPaint.setTextSize(mSize * 0.6f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    /**
     * Draws the badge at badgeScale (0: none, 1: full) on the top right corner of iconBounds; spaceForOffset is the
     * room beside and above the icon that the dot may stick out into.
     */
    public void draw(Canvas canvas, IconPalette palette, BadgeInfo badgeInfo, Rect iconBounds, float badgeScale,
                     Point spaceForOffset) {
        if (palette == null || iconBounds == null || spaceForOffset == null) {
            return;
        }
        float radius = mSize / 2f;
        float offsetX = Math.min(spaceForOffset.x, radius);
        float offsetY = Math.min(spaceForOffset.y, radius);
        float cx = iconBounds.right + offsetX - radius;
        float cy = iconBounds.top - offsetY + radius;
        mCirclePaint.setColor(palette.dominantColor);
        canvas.drawCircle(cx, cy, radius * badgeScale, mCirclePaint);
        if (badgeInfo != null && badgeScale >= 1f && badgeInfo.getNotificationCount() > 0) {
            mTextPaint.setColor(palette.textColor);
            String count = String.valueOf(Math.min(badgeInfo.getNotificationCount(), 99));
            canvas.drawText(count, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        }
    }
}
