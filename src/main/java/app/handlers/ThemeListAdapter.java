/*
 * Backs a list of themes, producing one card per ThemeInfo with a preview image, a title, status
 * badges and an optional mark. Each card takes its image from the first source that works: a
 * drawable resolved for the theme's package, a local preview file, a remote URL handed to Glide,
 * the app's icon on a colored background, and finally a placeholder. Decoded previews are cached
 * per package name in previewCache, which the resource path and the file path both write into.
 * Icons and their background colors have caches of their own. release() tears the adapter down and
 * must follow the last getView.
 */
package app.handlers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.BitmapLoader;
import app.drawable.PlaceholderDrawable;
import app.theme.ThemeInfo;

import com.welrovan.theme.store.ThemeTabActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class ThemeListAdapter extends BaseAdapter {
    /**
     * Drawable names that findDefaultPreviewId tries in order when the string-resource lookup
     * finds nothing.
     */
    public static final String[] PREVIEW_DRAWABLE_NAMES = new String[]{"theme_preview1", "theme_preview", "preview1", "themepreview"};
    // Preview bitmaps, held in one-element arrays keyed by package name
    public final HashMap previewCache;
    /**
     * Icon bitmaps by package name, filled only on the icon fallback path.
     */
    public final HashMap iconCache;
    /**
     * Background color picked for each package's icon card. It is fixed after the first pick, so a
     * package keeps its color when its row moves.
     */
    public final HashMap iconColors;
    /**
     * Nulled by release(). Most methods use it without a null check.
     */
    public Context context;
    /**
     * Set once at construction and left set by release().
     */
    public final PackageManager packageManager;
    /**
     * Four packed color ints, taken by position modulo 4 for icon backgrounds.
     */
    public final Integer[] iconBackgroundColors = new Integer[]{-9122305, -1379187, -80821, -1399809};
    public LayoutInflater inflater;
    /**
     * Also nulled by release(). getCount treats null as empty, and getBuiltInPreview returns null
     * for an uncached package.
     */
    public List themeList;

    public ThemeListAdapter(Context context, List list) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        if (ThemeTabActivity.isSmallScreen) {
            this.context.getResources();
        }
        this.previewCache = new HashMap();
        this.iconCache = new HashMap();
        this.iconColors = new HashMap();
        this.themeList = list;
        // The literal is the LAYOUT_INFLATER_SERVICE name.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    /**
     * Returns the file preview for the theme at a position, sharing that package's previewCache
     * slot with getBuiltInPreview. If the slot already holds a bitmap, the file is not read at
     * all. The one-element array lets either method create the entry once and fill it later.
     */
    public final Bitmap getFilePreview(int position, String path) {
        ThemeInfo themeInfo = (ThemeInfo) this.themeList.get(position);
        HashMap hashMap = this.previewCache;
        Object key = themeInfo.packageName;
        Bitmap[] bitmapArr = (Bitmap[]) hashMap.get(key);
        if (bitmapArr == null) {
            bitmapArr = new Bitmap[1];
            hashMap.put(key, bitmapArr);
        }
        if (bitmapArr[0] == null) {
            // A null decode leaves the slot empty, so the next call tries again.
            bitmapArr[0] = BitmapLoader.loadFileBitmap(360, 640, path);
            if (bitmapArr[0] == null) {
                // The file could not be decoded, drop it
                try {
                    // After deletion, a later bind finds no file to decode unless the file is
                    // written again.
                    new File(path).delete();
                } catch (Exception ignored) {
                }
            }
        }
        return bitmapArr[0];
    }

    /**
     * Drops the Context and inflater, recycles every ThemeInfo, then empties the list and drops
     * it. Afterwards getCount reports 0, and getView or getFilePreview would fail on the null
     * fields, so the list view must stop calling into this adapter.
     */
    public final void release() {
        this.context = null;
        this.inflater = null;
        for (ThemeInfo themeInfo : (List<ThemeInfo>) this.themeList) {
            themeInfo.recycle();
        }
        // This empties the caller's list object too, since the adapter keeps the reference it was
        // given.
        this.themeList.clear();
        this.themeList = null;
    }

    /**
     * Shows the file preview or a placeholder. An OutOfMemoryError while decoding is caught: a
     * garbage collection is requested and the placeholder is shown instead of crashing.
     */
    public final void showFilePreview(ImageView imageView, ThemeInfo themeInfo, int i) {
        try {
            Bitmap bitmap = getFilePreview(i, themeInfo.previewPath);
            if (bitmap == null) {
                imageView.setImageDrawable(new PlaceholderDrawable(this.context));
                com.bumptech.glide.e_2.i(themeInfo.previewPath);
            } else {
                imageView.setImageDrawable(new BitmapDrawable(bitmap));
            }
        } catch (OutOfMemoryError error) {
            System.gc();
            imageView.setImageDrawable(new PlaceholderDrawable(this.context));
        }
    }

    public final int getCount() {
        return this.themeList != null ? this.themeList.size() : 0;
    }

    public final Object getItem(int position) {
        return this.themeList.get(position);
    }

    public final long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return (long) position;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled row is reused as is. Its child views are still looked up by id on every
            // call.
            view = this.inflater.inflate(2131559235, viewGroup, false);
        }

        ThemeInfo themeInfo = (ThemeInfo) this.themeList.get(position);
        TextView textView = (TextView) view.findViewById(2131364423);
        ImageView imageView = (ImageView) view.findViewById(2131362996);
        ImageView markView = (ImageView) view.findViewById(2131362038);
        try {
            // The resource preview is tried first for every row. For any package where it yields a
            // bitmap, the file, URL and icon sources are never consulted.
            Bitmap bitmap = getBuiltInPreview(themeInfo.packageName);
            if (bitmap != null) {
                // Image paths clear the background, because a recycled row may still carry the
                // tinted icon background.
                imageView.setBackgroundDrawable(null);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(bitmap);
            } else if (com.bumptech.glide.e_2.E(themeInfo.previewPath) && !themeInfo.skipLocalPreview) {
                imageView.setBackgroundDrawable(null);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                showFilePreview(imageView, themeInfo, position);
            } else if (themeInfo.previewUrl != null) {
                imageView.setBackgroundDrawable(null);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ((com.bumptech.glide.w_2) com.bumptech.glide.c_2.i(this.context).j(themeInfo.previewUrl)
                        .t(new PlaceholderDrawable(this.context))).L(imageView);
            } else {
                // Fall back to the app icon on a tinted background
                HashMap hashMap = this.iconCache;
                String str = themeInfo.packageName;
                Bitmap icon = (Bitmap) hashMap.get(str);
                // The icon cache is checked first. On a miss PackageManager is queried, and for a
                // package that is not installed its NameNotFoundException is swallowed, leaving
                // icon null.
                if (icon == null && this.packageManager != null) {
                    try {
                        ApplicationInfo applicationInfo = this.packageManager.getPackageInfo(str, 0).applicationInfo;
                        if (applicationInfo != null) {
                            Drawable loadIcon = applicationInfo.loadIcon(this.packageManager);
                            if (loadIcon != null) {
                                // On API 26 and later an adaptive icon gives only its foreground
                                // layer. Both branches cast to BitmapDrawable, and any other
                                // drawable type throws ClassCastException. The catch below absorbs
                                // it, so such apps get the placeholder.
                                icon = ((Build.VERSION.SDK_INT >= 26 && loadIcon instanceof AdaptiveIconDrawable)
                                        ? (BitmapDrawable) ((AdaptiveIconDrawable) loadIcon).getForeground()
                                        : (BitmapDrawable) loadIcon).getBitmap();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                if (icon != null) {
                    HashMap hashMap2 = this.iconColors;
                    Integer num = (Integer) hashMap2.get(str);
                    if (num == null) {
                        // Example: a package first shown at position 6 gets
                        // iconBackgroundColors[2] and keeps it after that.
                        num = this.iconBackgroundColors[position % 4];
                        hashMap2.put(str, num);
                    }

                    // mutate() gives this view its own drawable state, so setColor does not tint
                    // other views that use the same resource. The cast requires that resource to
                    // be a GradientDrawable; otherwise the Exception catch shows a placeholder.
                    imageView.setBackgroundDrawable(this.context.getResources().getDrawable(2131233770).mutate());
                    ((GradientDrawable) imageView.getBackground()).setColor(num.intValue());
                    imageView.setImageBitmap(icon);
                    // CENTER draws the icon unscaled on the colored card.
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    // Because the icon is cached here, PackageManager is queried again only for
                    // packages whose icon could not be loaded.
                    hashMap.put(str, icon);
                } else {
                    imageView.setImageDrawable(new PlaceholderDrawable(this.context));
                }
            }
        } catch (OutOfMemoryError error) {
            System.gc();
            imageView.setImageDrawable(new PlaceholderDrawable(this.context));
        } catch (Exception e) {
            imageView.setImageDrawable(new PlaceholderDrawable(this.context));
        }
        textView.setText(themeInfo.title);
        int status = themeInfo.status;
        View statusView1 = view.findViewById(2131363369);
        View statusView2 = view.findViewById(2131362928);
        // Status 1 shows the first badge, 2 shows the second, and any other value hides both, so a
        // recycled row never keeps a stale badge.
        if (status == 1) {
            statusView1.setVisibility(View.VISIBLE);
            statusView2.setVisibility(View.GONE);
        } else {
            statusView1.setVisibility(View.GONE);
            if (status == 2) {
                statusView2.setVisibility(View.VISIBLE);
            } else {
                statusView2.setVisibility(View.GONE);
            }
        }
        // The row is tagged with its package name, so code that holds only the row view can read
        // which theme it shows.
        view.setTag(themeInfo.packageName);
        if (themeInfo.marked) {
            markView.setVisibility(View.VISIBLE);
            markView.setImageResource(2131234190);
        } else {
            markView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Resolves a preview drawable for the package and caches the decoded bitmap in previewCache.
     * On the first call for a package it builds a context for that package, or uses this adapter's
     * own context if the package is not installed. Names are then looked up in that context's
     * resources under this app's package name. Once the slot exists, later calls keep
     * this.context, so a retry after a failed decode resolves in this app's resources.
     */
    public final Bitmap getBuiltInPreview(String packageName) {
        HashMap hashMap = this.previewCache;
        Bitmap[] bitmapArr = (Bitmap[]) hashMap.get(packageName);
        Context context = this.context;
        if (bitmapArr == null) {
            // After release() there is no list, so an uncached package returns null here before
            // the nulled context is used.
            if (this.themeList == null) {
                return null;
            }
            try {
                // Flag 2 is Context.CONTEXT_IGNORE_SECURITY.
                context = context.createPackageContext(packageName, 2);
            } catch (PackageManager.NameNotFoundException e) {
                context = this.context;
            }
            if (context == null) {
                return null;
            }
            bitmapArr = new Bitmap[1];
            hashMap.put(packageName, bitmapArr);
        }
        int i = 0;
        if (bitmapArr[0] == null) {
            Resources resources = context.getResources();
            // Suffixes are checked in order and the first match wins: a package ending in .s8 maps
            // to theme_preview_s8. Exact names come next, then findDefaultPreviewId with the
            // chosen context, which searches under that context's own package name.
            if (packageName.equals("com.oro.launcher.Native") || packageName.equals("native")) {
                i = resources.getIdentifier("theme_preview_native", "drawable", this.context.getPackageName());
            } else {
                if (packageName.endsWith(".androidL")) {
                    i = resources.getIdentifier("theme_preview_android_n", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".colortheme")) {
                    i = resources.getIdentifier("theme_preview_color", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".s8")) {
                    i = resources.getIdentifier("theme_preview_s8", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".unity")) {
                    i = resources.getIdentifier("theme_preview_s8_unity", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".cube_3d")) {
                    i = resources.getIdentifier("theme_preview_android_cube_3d", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".wallpaper_adapter")) {
                    i = resources.getIdentifier("theme_preview_color", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".ios")) {
                    i = resources.getIdentifier("theme_preview_ios", "drawable", this.context.getPackageName());
                } else {
                    String natureLove = "com.welrovan.theme.Nature love";
                    String thumbnail2 = "wallpaper_internal_thumbnail_2_360";
                    if (natureLove.equals(packageName)) {
                        i = resources.getIdentifier(thumbnail2, "drawable", this.context.getPackageName());
                    } else if ("com.welrovan.theme.Neon love".equals(packageName)) {
                        i = resources.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", this.context.getPackageName());
                    } else if ("com.welrovan.theme.Pink love".equals(packageName)) {
                        i = resources.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", this.context.getPackageName());
                    }
                    else if ("com.welrovan.theme.Purple jigsaw".equals(packageName)) {
                        i = resources.getIdentifier("wallpaper_internal_thumbnail_5_360", "drawable", this.context.getPackageName());
                    } else if ("com.welrovan.theme.Black & purple gradient".equals(packageName)) {
                        i = resources.getIdentifier(thumbnail2, "drawable", this.context.getPackageName());
                    } else if ("com.welrovan.theme.Black & color".equals(packageName)) {
                        i = resources.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", this.context.getPackageName());
                    } else if ("com.welrovan.theme.Black & white".equals(packageName)) {
                        i = resources.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", this.context.getPackageName());
                    } else if ("com.welrovan.theme.Neon Dark".equals(packageName)) {
                        i = resources.getIdentifier("wallpaper_internal_thumbnail_6_360", "drawable", this.context.getPackageName());
                    } else {
                        i = findDefaultPreviewId(context);
                    }
                }
            }
            // The id is decoded with 360 and 640 as size arguments even when the lookup returned
            // 0. The result is stored even if null, and a null leaves the slot open for
            // getFilePreview.
            bitmapArr[0] = BitmapLoader.loadResourceBitmap(resources, i, 360, 640);
        }
        return bitmapArr[0];
    }


    /**
     * Finds a package's default preview. It first reads a string resource named theme_preview1
     * whose value names a drawable, then tries each name in PREVIEW_DRAWABLE_NAMES in order,
     * returning the first positive id. It returns 0 when nothing matches.
     */
    public static int findDefaultPreviewId(Context context) {
        int identifier;
        String str = "theme_preview1";
        Resources resources = context.getResources();
        int identifier2 = resources.getIdentifier(str, "string", context.getPackageName());
        if (identifier2 > 0) {
            // Example: if that string's value is cover, the drawable named cover is used.
            identifier = resources.getIdentifier(resources.getString(identifier2), "drawable", context.getPackageName());
        } else {
            identifier = 0;
        }
        // The name list is searched only when this lookup fails, including when the string exists
        // but names no drawable.
        if (identifier == 0) {
            for (String name : PREVIEW_DRAWABLE_NAMES) {
                int identifier3 = resources.getIdentifier(name, "drawable", context.getPackageName());
                if (identifier3 > 0) {
                    return identifier3;
                }
            }
        }
        return identifier;
    }
}
