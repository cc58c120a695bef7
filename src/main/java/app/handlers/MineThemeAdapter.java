/*
 * Binds theme cards from the tab view's theme list and, when an item has no preview URL, picks a
 * preview image from this app's resources by its package name. The parent holder's bind runs
 * first. This class then adds tap and long-press handlers and may set the preview image. The item
 * count and the theme read for each position both come from tabView.themes, so the list handed to
 * the constructor does not size this adapter.
 */
package app.handlers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import common.BitmapLoader;
import model.ThemeInfo;
import app.ui.toggle.ToggleListener;

import com.welrovan.theme.store.MineThemeTabView;

import java.util.List;

public final class MineThemeAdapter extends ThemeActivityHolder {
    /**
     * Source of the theme list, of the Context used for resource lookups, and of the long-press
     * handler.
     */
    public final MineThemeTabView tabView;

    public MineThemeAdapter(MineThemeTabView mineThemeTabView, Context context, List list) {
        // The Context is cast to Activity for the parent constructor, so a non-Activity Context
        // throws ClassCastException here.
        super((android.app.Activity) context, list);
        this.tabView = mineThemeTabView;
    }

    @Override
    public final void onBindViewHolder(ThemeViewHolder viewHolder, int i) {
        // The parent's binding runs first, so the listeners and any preview set below are applied
        // after it.
        super.onBindViewHolder(viewHolder, i);
        ThemeInfo themeInfo = (ThemeInfo) this.tabView.themes.get(i);
        // Each bind installs fresh listeners that capture the current position, replacing those
        // left from an earlier binding of a recycled holder.
        viewHolder.preview.setOnClickListener(new ToggleListener(i, 1, this));
        // A long press opens the theme: a zip theme's preview, another theme's edit/share/delete menu.
        viewHolder.preview.setOnLongClickListener(v -> {
            // The position is passed both as the item position and as the id argument.
            tabView.onItemClick(null, v, i, i);
            return true;
        });
        // Resource previews are tried only for items with a null or empty preview URL. Items that
        // have one keep whatever the parent bound.
        if (TextUtils.isEmpty(themeInfo.previewUrl)) {
            Bitmap bitmap = null;
            String colorPreview = "theme_preview_color", drawableType = "drawable";
            // Built-in wallpaper adapters have numbered color previews
            switch (themeInfo.packageName) {
                case "com.welrovan.os14.launcher.wallpaper_adapter1": {
                    Resources res = tabView.context.getResources();
                    // Each numbered adapter looks up its own suffixed name: adapter3 resolves
                    // theme_preview_color_3 in this app's package. getIdentifier returns 0 when no
                    // such drawable exists, which leaves bitmap null for the fallback below.
                    int identifier2 = res.getIdentifier(colorPreview + "_1", drawableType, tabView.context.getPackageName());
                    if (identifier2 > 0) {
                        bitmap = BitmapFactory.decodeResource(tabView.context.getResources(), identifier2);
                    }
                }
                break;
                case "com.welrovan.os14.launcher.wallpaper_adapter2": {
                    Resources res = tabView.context.getResources();
                    int identifier2 = res.getIdentifier(colorPreview + "_2", drawableType, tabView.context.getPackageName());
                    if (identifier2 > 0) {
                        bitmap = BitmapFactory.decodeResource(tabView.context.getResources(), identifier2);
                    }
                }
                break;
                case "com.welrovan.os14.launcher.wallpaper_adapter3": {
                    Resources res = tabView.context.getResources();
                    int identifier2 = res.getIdentifier(colorPreview + "_3", drawableType, tabView.context.getPackageName());
                    if (identifier2 > 0) {
                        bitmap = BitmapFactory.decodeResource(tabView.context.getResources(), identifier2);
                    }
                }
                break;
                case "com.welrovan.os14.launcher.wallpaper_adapter4": {
                    Resources res = tabView.context.getResources();
                    int identifier2 = res.getIdentifier(colorPreview + "_4", drawableType, tabView.context.getPackageName());
                    if (identifier2 > 0) {
                        bitmap = BitmapFactory.decodeResource(tabView.context.getResources(), identifier2);
                    }
                }
                break;
                default:
                    break;
            }
            // Reached for every other package and for a numbered adapter whose suffixed drawable
            // is missing. The chain uses the same names as ThemeListAdapter.getBuiltInPreview but
            // always resolves them in this app's own resources.
            if (bitmap == null) {

                String str = themeInfo.packageName;

                Context context = tabView.context;
                Resources resources = context.getResources();
                int identifier;
                if (str.equals("com.oro.launcher.Native") || str.equals("native")) {
                    identifier = resources.getIdentifier("theme_preview_native", drawableType, context.getPackageName());
                } else {
                    // Suffixes are checked in order and the first match wins. A numbered package
                    // such as ...wallpaper_adapter2 ends in 2, not in .wallpaper_adapter, so it
                    // misses that case and falls through to the exact names and then the default
                    // preview.
                    if (str.endsWith(".androidL")) {
                        identifier = resources.getIdentifier("theme_preview_android_n", drawableType, context.getPackageName());
                    } else if (str.endsWith(".colortheme")) {
                        identifier = resources.getIdentifier(colorPreview, drawableType, context.getPackageName());
                    } else if (str.endsWith(".s8")) {
                        identifier = resources.getIdentifier("theme_preview_s8", drawableType, context.getPackageName());
                    } else if (str.endsWith(".unity")) {
                        identifier = resources.getIdentifier("theme_preview_s8_unity", drawableType, context.getPackageName());
                    } else if (str.endsWith(".cube_3d")) {
                        identifier = resources.getIdentifier("theme_preview_android_cube_3d", drawableType, context.getPackageName());
                    } else if (str.endsWith(".wallpaper_adapter")) {
                        identifier = resources.getIdentifier(colorPreview, drawableType, context.getPackageName());
                    } else if (str.endsWith(".ios")) {
                        identifier = resources.getIdentifier("theme_preview_ios", drawableType, context.getPackageName());
                    } else {
                        // Exact full package names map to shared thumbnails, and some pairs reuse
                        // one drawable. Nature love and Black & purple gradient both use thumbnail
                        // 2.
                        String natureLove = "com.welrovan.theme.Nature love", thumbnail2 = "wallpaper_internal_thumbnail_2_360";
                        if (natureLove.equals(str)) {
                            identifier = resources.getIdentifier(thumbnail2, drawableType, context.getPackageName());
                        } else if ("com.welrovan.theme.Neon love".equals(str)) {
                            identifier = resources.getIdentifier("wallpaper_internal_thumbnail_3_360", drawableType, context.getPackageName());
                        } else if ("com.welrovan.theme.Pink love".equals(str)) {
                            identifier = resources.getIdentifier("wallpaper_internal_thumbnail_4_360", drawableType, context.getPackageName());
                        }
                        else if ("com.welrovan.theme.Purple jigsaw".equals(str)) {
                            identifier = resources.getIdentifier("wallpaper_internal_thumbnail_5_360", drawableType, context.getPackageName());
                        }
                        else if ("com.welrovan.theme.Black & purple gradient".equals(str)) {
                            identifier = resources.getIdentifier(thumbnail2, drawableType, context.getPackageName());
                        }
                        else if ("com.welrovan.theme.Black & color".equals(str)) {
                            identifier = resources.getIdentifier("wallpaper_internal_thumbnail_3_360", drawableType, context.getPackageName());
                        }
                        else if ("com.welrovan.theme.Black & white".equals(str)) {
                            identifier = resources.getIdentifier("wallpaper_internal_thumbnail_4_360", drawableType, context.getPackageName());
                        }
                        else if ("com.welrovan.theme.Neon Dark".equals(str)) {
                            identifier = resources.getIdentifier("wallpaper_internal_thumbnail_6_360", drawableType, context.getPackageName());
                        }
                        else {
                            // Any unmatched package takes the default lookup, which searches this
                            // app's resources because context is the tab's Context.
                            identifier = ThemeListAdapter.findDefaultPreviewId(context);
                        }
                    }
                }
                // A zero id means no drawable was found, so nothing is loaded. A positive id is
                // decoded through BitmapLoader with 360 and 640 as size arguments, unlike the
                // plain decodeResource used for numbered adapters.
                if (identifier > 0) {
                    bitmap = BitmapLoader.loadResourceBitmap(resources, identifier, 360, 640);
                }
            }
            // The image changes only when some bitmap was found. A miss keeps whatever the view
            // already shows.
            if (bitmap != null) {
                viewHolder.preview.setScaleType(ImageView.ScaleType.FIT_XY);
                viewHolder.preview.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.tabView.themes.size();
    }
}
