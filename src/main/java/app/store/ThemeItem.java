/*
 * Immutable title, subtitle and icon for one theme row; the constructor's category argument
 * becomes the subtitle.
 */
package app.store;

import android.graphics.drawable.Drawable;

public final class ThemeItem {
    public final Drawable icon;
    public final String title;
    public final String subtitle;

    public ThemeItem(String title, String category, Drawable icon) {
        this.icon = icon;
        this.title = title;
        this.subtitle = category;
    }
}
