package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/** An app icon with its label under it. */
public class BubbleTextView extends TextView {
    public BubbleTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setTextColor(Color.WHITE);
        setShadowLayer(4f, 0f, 1f, 0x88000000);
        setTextSize(12);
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

    public void applyFromShortcutInfo(ShortcutInfo info, int iconSizePx) {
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
}
