/*
 * Bundles the manager, context, downloaded bean and result callback for a ZIP download. It adds no
 * behaviour of its own; ZipDownloadCallback casts its listener back to this type to read them.
 */
package app.color.tile;

import android.content.Context;

import com.android.wallpaper.util.IconAdapterBeanV2;

import customization.ClockFaceCallback;

public final class IconPackTask implements IconPackListener {
    public final ColorSectionManager manager;
    public final Context context;
    public final IconAdapterBeanV2 bean;
    public final ClockFaceCallback callback;

    public IconPackTask(ColorSectionManager manager, Context context, IconAdapterBeanV2 bean, ClockFaceCallback callback) {
        this.manager = manager;
        this.context = context;
        this.bean = bean;
        this.callback = callback;
    }
}
