/*
 * Runs one of many unrelated jobs on whatever thread executes it, using a numeric type to choose
 * the job. Cases 0 and 1 read options from content providers and post the results to the main
 * looper. Case 17 loads an icon pack, splits its icons into rows and hands them back on the UI
 * thread. Other cases set wallpapers, update views and activities, or forward both objects to
 * static methods. In every case the two objects are cast to the types that case expects, so the
 * caller must pair each type number with matching objects.
 */
package app.clockface;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.k_2;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import app.customization.IconDecoratorStore;
import app.customization.IconOptionLoader;
import app.customization.ListCallbackRunnable;
import app.thumbnail.ImageLoader;
import app.thumbnail.SizeCallback;
import app.thumbnail.ThumbnailLoader;

import apply.WallpaperSetListener;

import calendar.CalendarIconHolder;

import app.widget.core.ClockRefreshTask;
import app.widget.core.WallpaperPaletteCache;

import com.android.wallpaper.model.LiveWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.bumptech.glide.Glide;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.ironsource.bt;
import com.ironsource.c7_2;
import com.ironsource.cw;
import com.ironsource.e7_2;
import com.ironsource.hm;
import com.ironsource.iq;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.ml;
import com.ironsource.nj;
import com.ironsource.ps;
import com.ironsource.rr;
import com.ironsource.tr;
import com.ironsource.ts;
import com.ironsource.xm;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment$onCreateView$1$1;
import com.lib.request.Request;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.weather.widget.LiuDigtalClock;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import frameedit.FrameAdapter;

import util.ColorUtils2;
import launcher.IconProvider;
import app.thumbnail.LoadCallback;

import app.ads.CallbackRouter;
import app.color.tile.ColorSectionManager;
import app.color.tile.IconPackFetchCallback;
import iconpack.PendingWallpaperSet;

import iconselect.IconGridAdapter;
import iconselect.IconPackParser;
import iconselect.IconsLoadedRunnable;
import iconselect.NameComparator;

import imageload.LoadOptions;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import preview.WallpaperPreviewBinder;

import previewcolors.ThumbnailColorLoader;

import threads.ThreadUtils;

import transform.FitInsideTransformation;
import transform.ScaleStrategy;

import app.thumbnail.BitmapCallback;
import util.ListUtils;
import wallpaper.SetWallpaperCallback;
import wallpaper.SetWallpaperTask;
import wallpaper.WallpaperPersister;

/**
 * Runnable that performs one of several deferred actions, selected by {@code taskType}.
 */
public final class ClockFaceTask implements Runnable {
    /**
     * Picks the case in run(). Any value outside 0 to 26, including negatives, falls to the
     * default branch.
     */
    public final int taskType;
    /**
     * Cast in run() to the type required by the chosen case; a mismatched type throws
     * ClassCastException only when the task runs.
     */
    public final Object target;
    /**
     * Second argument for the chosen case. Depending on the case it is a callback, a list to fill,
     * a result holder, or a value to apply.
     */
    public final Object payload;

    public ClockFaceTask(int taskType, Object target, Object obj) {
        this.taskType = taskType;
        this.target = target;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                {
                    ProviderConfig providerConfig = (ProviderConfig) target;
                    Uri uri = new Uri.Builder().scheme("content").authority(providerConfig.provider.authority).appendPath("list_options").build();
                    Context context = providerConfig.context;
                    ContentResolver contentResolver = context.getContentResolver();
                    ArrayList options = new ArrayList<>();
                    // A null cursor skips the loop and leaves an empty list. Any exception lands
                    // in the catch block and turns the result into null, so callers can tell no
                    // rows apart from a failure.
                    try (Cursor query = contentResolver.query(uri, null, null, null, null)) {
                        while (query != null && query.moveToNext()) {
                            String id = query.getString(query.getColumnIndex("id"));
                            String title = query.getString(query.getColumnIndex("title"));
                            String thumbnail = query.getString(query.getColumnIndex("thumbnail"));
                            String preview = query.getString(query.getColumnIndex("preview"));
                            Uri thumbnailUri = Uri.parse(thumbnail);
                            Uri previewUri = Uri.parse(preview);
                            // The fit-inside load options are created once, locked and stored in a
                            // shared static field. After that, every thumbnail and preview loader
                            // reuses the same instance.
                            if (LoadOptions.fitInside == null) {
                                LoadOptions.fitInside = (LoadOptions) ((LoadOptions) new LoadOptions().scaleTransform(ScaleStrategy.FIT_INSIDE, new FitInsideTransformation(), true)).lock();
                            }
                            LoadOptions thumbnailOptions = LoadOptions.fitInside;
                            ImageLoader thumbnailLoader = new ImageLoader(context, thumbnailUri, thumbnailOptions);
                            if (LoadOptions.fitInside == null) {
                                LoadOptions.fitInside = (LoadOptions) ((LoadOptions) new LoadOptions().scaleTransform(ScaleStrategy.FIT_INSIDE, new FitInsideTransformation(), true)).lock();
                            }
                            LoadOptions previewOptions = LoadOptions.fitInside;
                            ImageLoader previewLoader = new ImageLoader(context, previewUri, previewOptions);
                            // The row's "id" column becomes the option's clock face name, which
                            // ClockFaceOption.isActive later compares with the intent extra.
                            options.add(new ClockFaceOption(title, id, previewLoader, thumbnailLoader));
                        }
                        Glide glide = Glide.get(context);
                        // When this runs off a background thread, the exception thrown here is
                        // caught below and the callback receives null, even if rows were read.
                        if (!ThreadUtils.isOnBackgroundThread()) {
                            throw new IllegalArgumentException("You must call this method on a background thread");
                        }
                        glide.clearDiskCache();
                    } catch (Exception e) {
                        Log.e("ContentProviderClockProvider", "Failed to query clock face options.", e);
                        options = null;
                    }
                    // The result is delivered on the main thread by DispatchTask with code 0,
                    // whether it is a list, an empty list or null.
                    new Handler(Looper.getMainLooper()).post(new DispatchTask(providerConfig, 0, options, (manager.ClockFaceCallback) payload));
                    return;
                }
            case 1:
                {
                    IconOptionLoader iconOptionLoader = ((IconDecoratorStore) target).loader;
                    IconProvider iconProvider = iconOptionLoader.uriHelper;
                    ArrayList loadOptions;
                    // If the provider is unavailable, the callback gets null instead of a list.
                    if (!iconProvider.isAvailable()) {
                        loadOptions = null;
                    } else {
                        // The loader's own list is reused and cleared first, so earlier contents
                        // are lost. Holders of that list see the new result.
                        loadOptions = iconOptionLoader.options;
                        loadOptions.clear();
                        Cursor cursor = null;
                        try {
                            // Only the first column of the first row is read. The parseOptions
                            // helper turns that single string into the option list, and a failed
                            // query leaves the list empty.
                            cursor = iconOptionLoader.context.getContentResolver().query(iconProvider.buildUri("icon_decorator_name"), null, null, null, null);
                            if (cursor != null && cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                loadOptions.addAll(IconOptionLoader.parseOptions(cursor.getString(0)));
                            }
                        } catch (Exception e2) {
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    // The result is posted to the main looper even when it is null or empty.
                    new Handler(Looper.getMainLooper()).post(new ListCallbackRunnable((manager.ClockFaceCallback) payload, loadOptions, 0));
                    return;
                }
            // Cases 2 to 14 and the default branch only forward target and payload to static
            // methods of other classes. The method chosen depends on the type number.
            case 2:
                JobInfoSchedulerService.a((JobInfoSchedulerService) target, (JobParameters) payload);
                return;
            case 3:
                bt.k((ts) target, (ps) payload);
                return;
            case 4:
                c7_2.c((c7_2) target, (IronSourceError) payload);
                return;
            case 5:
                cw.j((cw) target, (iq[]) payload);
                return;
            case 6:
                e7_2.c((BannerAdView) target, (e7_2) payload);
                return;
            case 7:
                {
                    LevelPlayAdError levelPlayAdError = (LevelPlayAdError) target;
                    hm.u((hm) payload, levelPlayAdError);
                    return;
                }
            case 8:
                hm.p((hm) target, (LevelPlayAdInfo) payload);
                return;
            case 9:
                ml.b((LevelPlayAdError) target, (ml) payload);
                return;
            case 10:
                ml.g((LevelPlayAdInfo) target, (ml) payload);
                return;
            case 11:
                nj.b((IronSourceError) target, (nj) payload);
                return;
            case 12:
                rr.b((rr) target, (IronSourceError) payload);
                return;
            case 13:
                tr.c((tr) target, (IronSourceError) payload);
                return;
            case 14:
                xm.c((xm) target, (Runnable) payload);
                return;
            case 15:
                {
                    ArrayList items = (ArrayList) payload;
                    // Adds one item decoration, built from the payload list, to the target
                    // RecyclerView.
                    ComposeWidgetBottomDialogFragment$onCreateView$1$1 decoration = new ComposeWidgetBottomDialogFragment$onCreateView$1$1(items);
                    ((RecyclerView) target).addItemDecoration(decoration);
                    return;
                }
            case 16:
                ((ImageView) target).setImageBitmap((Bitmap) payload);
                return;
            case 17:
                {
                    ChangeIconSelectActivity activity = (ChangeIconSelectActivity) target;
                    boolean loaded = false;
                    try {
                        // The parser loads and parses the pack named by the activity. Any
                        // exception in this block leaves loaded false, skips row building, and the
                        // runnable still runs below with an empty result.
                        activity.iconPackParser.load(activity, activity.iconPackPackage);
                        activity.iconPackParser.parse();
                        // When the parser gives no drawable names, the keys of its component map
                        // become the icon list, sorted with NameComparator.
                        if (ListUtils.isEmpty(activity.iconNames = activity.iconPackParser.drawableNames)) {
                            HashMap componentDrawables = activity.iconPackParser.componentDrawables;
                            if (componentDrawables != null) {
                                Set keys = componentDrawables.keySet();
                                Collections.sort(activity.iconNames = new ArrayList(keys), new NameComparator(0));
                            }
                        }
                        loaded = true;
                    } catch (Exception e) {}
                    // The payload list is filled in place and is also the list handed to the
                    // UI-thread runnable.
                    ArrayList rows = (ArrayList) payload;
                    if (loaded) {
                        IconGridAdapter adapter = activity.iconAdapter;
                        ArrayList allRows = new ArrayList<>();
                        ArrayList row = new ArrayList<>();
                        ChangeIconSelectActivity owner = adapter.activity;
                        IconPackParser parser = owner.iconPackParser;
                        ArrayList drawableNames = parser.drawableNames;
                        HashMap componentDrawables = parser.componentDrawables;
                        ComponentName component = owner.targetComponent;
                        // When the target component has an entry in the component map, a single
                        // "image" row is placed first.
                        if (component != null && componentDrawables != null && componentDrawables.get(component.toString()) != null) {
                            row.add("image");
                            allRows.add(new ArrayList(row));
                            row.clear();
                        }
                        // Tracks resolved drawable names so that an icon reached through two
                        // entries appears only once.
                        HashSet addedNames = new HashSet<>();
                        for (int i = 0; i < owner.iconNames.size(); i++) {
                            String name = (String) owner.iconNames.get(i);
                            // Names starting with "<>" are section headers and get a row of their own
                            if (name != null ? name.startsWith("<>") : false) {
                                // A pending partial row is closed before a header, so the header
                                // always starts its own row. For example, 3 icons, a header, then
                                // 2 icons give rows of 3, 1 and 2.
                                if (row.size() > 0) {
                                    allRows.add(new ArrayList(row));
                                    row.clear();
                                }
                                row.add(name);
                                allRows.add(new ArrayList(row));
                            } else {
                                if (row.size() >= 5) {
                                    continue;
                                }
                                // With no drawable names, the entries are component keys, and each
                                // key is swapped for the drawable it maps to. A missing key gives
                                // null and is skipped.
                                if (!ListUtils.isNotEmpty(drawableNames)) {
                                    if (componentDrawables != null) {
                                        name = (String) componentDrawables.get(name);
                                    } else {
                                        name = null;
                                    }
                                }
                                if (name == null || addedNames.contains(name)) {
                                    continue;
                                }
                                // Names that do not resolve to a drawable in the pack are skipped.
                                // Each entry stores the resource id as a string, not the name.
                                int identifier = owner.iconPackResources.getIdentifier(name, "drawable", owner.iconPackPackage);
                                if (identifier <= 0) {
                                    continue;
                                }
                                addedNames.add(name);
                                row.add("" + identifier);
                                // A row is closed once it holds 5 ids. For example, 12 icons
                                // without headers give rows of 5, 5 and 2, the last one flushed
                                // after the loop.
                                if (row.size() != 5) {
                                    continue;
                                }
                                allRows.add(new ArrayList(row));
                            }
                            row.clear();
                        }
                        if (row.size() > 0) {
                            allRows.add(new ArrayList(row));
                            row.clear();
                        }
                        rows.addAll(allRows);
                    }
                    // Called on the UI thread whether loading succeeded or not, with the loaded
                    // flag telling the runnable which case it is.
                    activity.runOnUiThread(new IconsLoadedRunnable(activity, rows, loaded));
                    return;
                }
            case 18:
                {
                    customization.ClockFaceCallback listener = (customization.ClockFaceCallback) payload;
                    ColorSectionManager manager = (ColorSectionManager) target;
                    // A synchronous failure here, including a payload that is not a
                    // CallbackRouter, falls back to the manager's default options. Failures of the
                    // request after it starts are left to IconPackFetchCallback.
                    try {
                        Context context = manager.context;
                        String url = ColorSectionManager.OPTIONS_URL;
                        CallbackRouter optionsListener = (CallbackRouter) listener;
                        IconPackFetchCallback callback = new IconPackFetchCallback(manager, optionsListener);
                        Request.Companion.reqDataDisRectResponse(context, url, callback);
                    } catch (Exception e) {
                        Log.e("IconPackManager", "Error fetching options", e);
                        manager.loadDefault(listener);
                    }
                    return;
                }
            case 19:
                ((SizeCallback) target).onSizeReady((Point) payload);
                return;
            case 20:
                {
                    PendingWallpaperSet request = (PendingWallpaperSet) target;
                    InputStream stream = (InputStream) payload;
                    // A null stream goes to the callback's onError with a null argument. Otherwise
                    // SetWallpaperTask writes the stream to the given destination and reports to
                    // the same callback.
                    if (stream == null) {
                        ((SetWallpaperCallback) request.callback).onError(null);
                    } else {
                        WallpaperPersister persister = (WallpaperPersister) request.persister;
                        WallpaperSetListener setListener = (WallpaperSetListener) request.callback;
                        WallpaperInfo wallpaper = (WallpaperInfo) request.wallpaper;
                        int destination = request.destination;
                        new SetWallpaperTask(persister, wallpaper, stream, destination, setListener).execute(new Void[0]);
                    }
                    return;
                }
            case 21:
                {
                    ClockRefreshTask paletteTask = (ClockRefreshTask) target;
                    // The palette is written into slot 0 of the caller's one-element array, so the
                    // caller reads the result from that array after the task runs.
                    Palette palette = WallpaperPaletteCache.getInstance().loadPalette(paletteTask.clock.getContext());
                    ((Palette[]) payload)[0] = palette;
                    return;
                }
            case 22:
                ((BitmapCallback) target).onBitmapLoaded((Bitmap) payload);
                return;
            case 23:
                ((CalendarIconHolder) target).iconView.setImageBitmap((Bitmap) payload);
                return;
            case 24:
                {
                    FrameEditActivity activity = (FrameEditActivity) target;
                    // Skipped entirely once the activity is destroyed. Otherwise the loading view
                    // is hidden, and the adapter is refreshed only when one was passed.
                    if (!activity.isDestroyed()) {
                        activity.getBinding().loadingView.setVisibility(View.GONE);
                        RecyclerView.Adapter adapter = (FrameAdapter) payload;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
            case 25:
                {
                    WallpaperPreviewBinder binder = (WallpaperPreviewBinder) target;
                    Activity activity = binder.activity;
                    if (activity != null && !activity.isDestroyed()) {
                        WallpaperInfo wallpaper = binder.wallpaper;
                        boolean isStatic = !(wallpaper instanceof LiveWallpaperInfo);
                        ThumbnailLoader thumbnail = wallpaper.getThumbnailLoader(activity.getApplicationContext());
                        ImageView imageView = (ImageView) payload;
                        // A static wallpaper draws its thumbnail into the payload view, while a
                        // live wallpaper draws it into the binder's live wallpaper view.
                        ImageView targetView = isStatic ? imageView : binder.liveWallpaperView;
                        int placeholderColor = ColorUtils2.resolveColor(activity, android.R.attr.colorSecondary);
                        LoadCallback imageSize = binder.imageSize;
                        thumbnail.loadWithSize(activity, targetView, placeholderColor, imageSize);
                        WallpaperInfo current = binder.wallpaper;
                        // For a live wallpaper, the payload view also gets the thumbnail. Colors
                        // are extracted only while the activity is not finishing.
                        if (current instanceof LiveWallpaperInfo) {
                            current.getThumbnailLoader(activity.getApplicationContext()).loadWithSize(activity, imageView, ColorUtils2.resolveColor(activity, android.R.attr.colorSecondary), imageSize);
                            if (!activity.isFinishing() && binder.colorsListener != null) {
                                ThumbnailLoader colorSource = binder.wallpaper.getThumbnailLoader(activity);
                                androidx.constraintlayout.core.state.a_2 colorsListener = binder.colorsListener;
                                ThumbnailColorLoader.load(activity, colorSource, new k_2(colorsListener, 11));
                            }
                        } else if (binder.colorsListener != null) {
                            ThumbnailLoader colorSource = current.getThumbnailLoader(activity);
                            androidx.constraintlayout.core.state.a_2 colorsListener = binder.colorsListener;
                            ThumbnailColorLoader.load(activity, colorSource, new k_2(colorsListener, 11));
                        }
                    }
                    return;
                }
            case 26:
                ((View) target).setBackground((Drawable) payload);
                return;
            // Any type number not listed above ends here and forwards its two objects to a static
            // method.
            default:
                LevelPlayNativeAd.e((LevelPlayNativeAd) target, (IronSourceError) payload);
                return;
        }
    }
}
