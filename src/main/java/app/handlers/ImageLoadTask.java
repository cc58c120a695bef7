/*
 * Runs one of two background jobs on AsyncTask, picked by the mode set in the constructor. Mode 0
 * takes the preview bitmap from a WallpaperSetActivity on the UI thread in onPreExecute. It then
 * crops and applies that bitmap as wallpaper in doInBackground, stores it and broadcasts the
 * change, returning a Boolean. Mode 1 turns a list of icon keys into bitmaps for an
 * IconSingleListItemView, reusing its weak-reference cache, and onPostExecute binds them to the
 * matching ImageViews by list position. The fields data and extra hold different types per mode,
 * so each is cast by mode before use.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.welrovan.editlib.view.IconSingleListItemView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.util.WallpaperUtils;

import utils.IconBitmapUtils;
import themeinfo.ThemeWallpaperInfo;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class ImageLoadTask extends AsyncTask {
    public final int destination;
    /**
     * In mode 0 this starts null and is filled with the preview bitmap in onPreExecute. In mode 1
     * it is the list of icon key strings, read again in onPostExecute to pair keys with views.
     */
    public Object data;
    public final KeyEvent.Callback target;
    /**
     * In mode 1 this is the list of WeakReference-wrapped ImageViews, matched to data by index; in
     * mode 0 it holds the Context passed to the constructor.
     */
    public final Object extra;
    /**
     * 0 selects the wallpaper job and 1 the icon job; doInBackground, onPostExecute and
     * onPreExecute all switch on it.
     */
    public final int mode;

    public ImageLoadTask(WallpaperSetActivity wallpaperSetActivity, Context context, int destination){
        this.mode = 0;
        this.target = wallpaperSetActivity;
        this.destination = destination;
        this.data = null;
        this.extra = context;
    }

    /**
     * The icon package's Resources are looked up only when the view has none yet, on the calling
     * thread. If the package is not found the field stays null and every key that is not cached
     * later fails to load.
     */
    public ImageLoadTask(IconSingleListItemView iconSingleListItemView, int destination, ArrayList iconIds, ArrayList imageViews, String packageName){
        this.mode = 1;
        this.target = iconSingleListItemView;
        this.destination = destination;
        this.extra = imageViews;
        this.data = iconIds;
        if (iconSingleListItemView.iconResources == null) {
            PackageManager packageManager = iconSingleListItemView.context.getPackageManager();
            try {
                iconSingleListItemView.iconResources = packageManager.getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap asFutureTarget;
        // Mode 0 returns Boolean true or false, and mode 1 returns a HashMap from key to Bitmap,
        // or null.
        switch (this.mode){
            case 0:
                try {
                    WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) this.target;
                    // The target is twice the screen width by the screen height; a 1080 by 2340
                    // display gives a point of 2160 by 2340.
                    PointF pointF = new PointF(wallpaperSetActivity.displayMetrics.widthPixels * 2, wallpaperSetActivity.displayMetrics.heightPixels);
                    Bitmap cropWallpaperBitmap = WallpaperUtils.cropWallpaperBitmap((Bitmap) this.data, pointF, null);
                    WallpaperUtils.saveSuggestWallpaperDimension(wallpaperSetActivity);
                    int which = this.destination;
                    // Destination 3 becomes two separate calls, with 1 and then 2; any other value
                    // is passed through unchanged.
                    if (which == 3) {
                        WallpaperUtils.realSetWallpaper(wallpaperSetActivity, cropWallpaperBitmap, pointF, 1);
                        WallpaperUtils.realSetWallpaper(wallpaperSetActivity, cropWallpaperBitmap, pointF, 2);
                    } else {
                        WallpaperUtils.realSetWallpaper(wallpaperSetActivity, cropWallpaperBitmap, pointF, which);
                    }
                    // Message 1002 is posted only after the wallpaper calls have returned without
                    // throwing.
                    Handler handler = wallpaperSetActivity.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1002);
                    }
                    // A wallpaper opened from a URI is recorded by that URI. Otherwise, if theme
                    // info is present, the cropped bitmap is saved under the theme's name.
                    Uri uri = wallpaperSetActivity.wallpaperUri;
                    if (uri != null) {
                        WallpaperSetActivity.saveWallpaperUri(wallpaperSetActivity, uri);
                    } else {
                        ThemeWallpaperInfo themeWallpaperInfo = wallpaperSetActivity.wallpaperInfo;
                        if (themeWallpaperInfo != null) {
                            WallpaperSetActivity.saveWallpaperBitmap(cropWallpaperBitmap, themeWallpaperInfo.name);
                        }
                    }
                    // setPackage limits this broadcast to the app's own package.
                    Intent intent = new Intent("action_theme_install_update");
                    intent.setPackage(wallpaperSetActivity.getPackageName());
                    wallpaperSetActivity.sendBroadcast(intent);
                    return true;
                } catch (OutOfMemoryError error) {
                    System.gc();
                    error.printStackTrace();
                    return false;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // I/O failures do not report the failure message
                    if (!(e2 instanceof IOException)) {
                        ((WallpaperSetActivity) this.target).handler.sendEmptyMessage(1001);
                    }
                    return false;
                }
            case 1:
                synchronized (((IconSingleListItemView) this.target).cacheLock) {
                    // only waits until the cache lock is free
                }
                // A null key list or a cancelled task gives null, so onPostExecute updates no
                // view.
                ArrayList keys = (ArrayList) this.data;
                if (keys == null || isCancelled()) {
                    return null;
                }
                int size = keys.size();
                HashMap result = new HashMap(size);
                for (int i = 0; i < size; i++) {
                    String key = (String) ((ArrayList) this.data).get(i);
                    // A cache hit needs three things: an entry for the key, a referent not yet
                    // collected, and a bitmap not recycled. If any of these fails, the code loads
                    // the icon fresh.
                    if (!(((IconSingleListItemView) this.target).iconCache.get(key) == null || (asFutureTarget = (Bitmap) ((WeakReference) ((IconSingleListItemView) this.target).iconCache.get(key)).get()) == null || asFutureTarget.isRecycled())) {
                        result.put(key, asFutureTarget);
                    } else {
                        IconSingleListItemView iconSingleListItemView = (IconSingleListItemView) this.target;
                        Bitmap bitmap = null;
                        try {
                            if (!(iconSingleListItemView.iconResources == null || key == null)) {
                                iconSingleListItemView.context.getResources().getDimension(2131165327);
                                // Keys are decimal resource IDs in the icon package. A key that
                                // does not parse throws NumberFormatException, which the outer
                                // catch turns into a null bitmap. A key of "0" is skipped and also
                                // leaves the bitmap null.
                                int resId = Integer.parseInt(key);
                                if (resId != 0) {
                                    Resources resources = iconSingleListItemView.iconResources;
                                    Drawable drawable = null;
                                    try {
                                        // Drawables are requested at the view's density. A missing
                                        // resource leaves the drawable null, and the conversion
                                        // below still runs inside the outer catch.
                                        drawable = ResourcesCompat.getDrawableForDensity(resources, resId, iconSingleListItemView.density, null);
                                    } catch (Resources.NotFoundException ignored) {
                                    }
                                    bitmap = IconBitmapUtils.drawableToBitmap(drawable, iconSingleListItemView.context);
                                }
                            }
                        } catch (Exception | Error ignored) {
                            bitmap = null;
                        }
                        // A failed key stores an empty weak reference, which later reads as a miss
                        // and is retried. The whole batch then returns null, so keys already
                        // loaded in this run are not delivered either.
                        if (bitmap == null || bitmap.isRecycled()) {
                            ((IconSingleListItemView) this.target).iconCache.put(key, new WeakReference<>(null));
                            return null;
                        }
                        ((IconSingleListItemView) this.target).iconCache.put(key, new WeakReference<>(bitmap));
                        result.put(key, bitmap);
                    }
                }
                return result;

        }
        return null;
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (this.mode){
            case 1:
                HashMap bitmaps = (HashMap) object;
                // A cancelled task throws the map away, so no view is updated.
                if (isCancelled()) {
                    bitmaps = null;
                }
                if (bitmaps != null && this.extra != null) {
                    for (int i = 0; i < ((ArrayList) this.extra).size(); i++) {
                        WeakReference weakReference = (WeakReference) ((ArrayList) this.extra).get(i);
                        if (!(weakReference == null || weakReference.get() == null)) {
                            ImageView imageView = (ImageView) weakReference.get();
                            Bitmap bitmap = null;
                            // Views are paired with keys by index. A view past the end of the key
                            // list, or one whose key has no bitmap, gets a null bitmap.
                            if (i < ((ArrayList) this.data).size()) {
                                bitmap = (Bitmap) bitmaps.get((String) ((ArrayList) this.data).get(i));
                            }
                            // Views with no bitmap are disabled, lose their click listener and are
                            // cleared, so an icon from an earlier bind neither stays shown nor
                            // stays clickable.
                            if (imageView == null || bitmap == null) {
                                imageView.setEnabled(false);
                                imageView.setOnClickListener(null);
                                imageView.setImageBitmap(null);
                            } else {
                                imageView.setImageBitmap(bitmap);
                                imageView.setEnabled(true);
                            }
                        }
                    }
                }
                super.onPostExecute(bitmaps);
                break;
            default:
                super.onPostExecute((Boolean) object);
                break;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode){
            case 0:
                super.onPreExecute();
                WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) this.target;
                // The view with this ID is made visible before the background work starts; nothing
                // in this class hides it again.
                wallpaperSetActivity.findViewById(2131364725).setVisibility(View.VISIBLE);
                // The event key reported depends on whether the wallpaper came from a URI.
                if (wallpaperSetActivity.wallpaperUri == null) {
                    MobclickThemeReceiver.onEvent(wallpaperSetActivity.getApplicationContext(), "theme_wallpaper_click_set_wallpaper");
                } else {
                    MobclickThemeReceiver.onEvent(wallpaperSetActivity.getApplicationContext(), "theme_mine_click_set_wallpaper");
                }
                try {
                    // The preview bitmap is read here, on the UI thread, so doInBackground works
                    // on a Bitmap and never touches the view. If the drawable is not a
                    // BitmapDrawable the exception is caught, data stays null and the background
                    // step gets null.
                    this.data = ((BitmapDrawable) wallpaperSetActivity.previewImage.getDrawable()).getBitmap();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                super.onPreExecute();

        }
    }
}
