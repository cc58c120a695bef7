package app.handlers;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body started once a detail page's wallpaper is loaded (WallpaperPreviewCallback): keeps the
 * drawable's bitmap under the wallpaper's name, where the local wallpapers are read from.
 */
public final class WallpaperReadyTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Drawable drawable;
    public final WallpaperDetailPagerActivity activity;
    public final int position;
    public final Continuation<? super Unit> completion;

    public WallpaperReadyTask(Drawable drawable, WallpaperDetailPagerActivity activity, int position, Continuation<? super Unit> completion) {
        this.drawable = drawable;
        this.activity = activity;
        this.position = position;
        this.completion = completion;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (drawable instanceof BitmapDrawable) {
            WallpaperSetActivity.saveWallpaper(((BitmapDrawable) drawable).getBitmap(), activity.wallpaperList.get(position).name);
        }
        return Unit.INSTANCE;
    }
}
