package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** An app icon with its label under it. */
public class BubbleTextView extends TextView {
    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // the label's colour (set from the wallpaper) and size (the desktop settings' text size)
        setTextColor(SettingData.getDesktopIconLabelColor(context));
        setShadowLayer(4f, 0f, 1f, 0x88000000);
        setTextSize(12 * SettingData.getDesktopTextSize(context));
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Shows a shortcut with its app's icon as the icon cache has it now. */
    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache) {
        if (info.intent != null) {
            info.iconDrawable = iconCache.getIcon(info.intent);
        }
        DynamicGrid grid = LauncherAppState.getInstance(getContext()).getDynamicGrid();
        applyFromShortcutInfo(info, grid.getDeviceProfile().iconSizePx);
    }

    /** iconSizePx is the grid's icon size: the icon is drawn at the desktop settings' icon scale of it. */
    public void applyFromShortcutInfo(ShortcutInfo info, int iconSizePx) {
        iconSizePx = Math.round(iconSizePx * SettingData.getDesktopIconScale(getContext()));
        Drawable icon = info.iconDrawable;
        if (icon != null) {
            icon = icon.mutate();
            icon.setBounds(0, 0, iconSizePx, iconSizePx);
        }
        setCompoundDrawables(null, icon, null, null);
        setCompoundDrawablePadding(iconSizePx / 10);
        setText(info.title);
        setContentDescription(info.title);
        setTag(info);
    }

    /**
     * Shows a shortcut whose icon may come with it (mIcon) instead of from the icon cache; iconCache may be null.
     * textLines is how many lines the label may take.
     */
    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache, int textLines) {
        if (iconCache != null && info.intent != null) {
            info.iconDrawable = iconCache.getIcon(info.intent);
        } else if (info.iconDrawable == null && info.mIcon != null) {
            info.iconDrawable = new android.graphics.drawable.BitmapDrawable(getResources(), info.mIcon);
        }
        DynamicGrid grid = LauncherAppState.getInstance(getContext()).getDynamicGrid();
        applyFromShortcutInfo(info, grid.getDeviceProfile().iconSizePx);
        setSingleLine(textLines <= 1);
        setMaxLines(Math.max(1, textLines));
    }

    /** The icon drawn above the label. */
    public Drawable getIcon() {
        return getCompoundDrawables()[1];
    }

    /** Shows or hides the label while keeping the icon and the view's size. */
    public void setTextVisibility(boolean visible) {
        setTextColor(visible ? mTextColor : android.graphics.Color.TRANSPARENT);
        applyShadow(visible && mShadowsEnabled);
    }

    private int mTextColor = Color.WHITE;
    private boolean mShadowsEnabled = true;

    @Override
    public void setTextColor(int color) {
        if (color != Color.TRANSPARENT) {
            mTextColor = color;
        }
        super.setTextColor(color);
    }

    /** Whether the label has its drop shadow. */
    public void setShadowsEnabled(boolean enabled) {
        mShadowsEnabled = enabled;
        applyShadow(enabled);
    }

    private void applyShadow(boolean enabled) {
        if (enabled) {
            setShadowLayer(4f, 0f, 1f, 0x88000000);
        } else {
            setShadowLayer(0f, 0f, 0f, 0);
        }
    }

    /** Puts the gap between icon and label back to its default after a padding change. */
    public void resetCompoundPaddingTop() {
        Drawable icon = getIcon();
        int iconSize = icon != null ? icon.getBounds().height()
                : LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile().iconSizePx;
        setCompoundDrawablePadding(iconSize / 10);
    }

    /** The colour of dimmed labels: light over a dark wallpaper, dark over a light one (Folder$12.back). */
    public static int sDimmedTextColor = 0x99FFFFFF;

    public static void updateDimmedColor(Context context, boolean darkWallpaper) {
        sDimmedTextColor = darkWallpaper ? 0x99FFFFFF : 0x99000000;
    }

    private android.animation.Animator mAnimator;

    /** The icon's press animation: it shrinks a little and comes back (Folder$19 case 1 resets it when it ends). */
    public static android.animation.Animator getAnimator(BubbleTextView view) {
        if (view.mAnimator == null) {
            view.mAnimator = android.animation.ObjectAnimator.ofPropertyValuesHolder(view,
                    android.animation.PropertyValuesHolder.ofFloat(SCALE_X, 1f, 0.9f, 1f),
                    android.animation.PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 0.9f, 1f));
        }
        return view.mAnimator;
    }

    public static void resetAnimator(BubbleTextView view) {
        view.mAnimator = null;
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    /** Where the icon is in the window, for the bounce hint (Folder$9 2), and whether it bounced since it came on screen. */
    private final int[] mLocationBuffer = new int[2];
    private boolean mHintShown;

    public static int[] getLocationBuffer(BubbleTextView view) {
        return view.mLocationBuffer;
    }

    public static boolean isHintShown(BubbleTextView view) {
        return view.mHintShown;
    }

    public static void setHintShown(BubbleTextView view, boolean shown) {
        view.mHintShown = shown;
    }

    /** How far the notification badge is grown (0: none, 1: full); PagedViewIcon$1 animates it. */
    private float mBadgeScale;

    public static float getBadgeScale(BubbleTextView view) {
        return view.mBadgeScale;
    }

    public static void setBadgeScale(BubbleTextView view, float scale) {
        view.mBadgeScale = scale;
    }
}
