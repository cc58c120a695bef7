/*
 * A coroutine body that hands a preview's bitmap and its wallpaper's name to
 * WallpaperSetActivity.saveWallpaper. invoke builds a new instance through create and runs
 * invokeSuspend straight away on the calling thread, returning Unit without suspending.
 */
package app.handlers

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.calendar.FileUtils
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.view.WallpaperPreviewItemView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Hands the preview drawable's bitmap to WallpaperSetActivity together with the wallpaper's name.
class WallpaperPreviewSetCoroutine(val drawable: Drawable, val previewView: WallpaperPreviewItemView, completion: Continuation<Any?>?) :
    bb.i_2(completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The resumed value is ignored; the new instance carries the same drawable and view, bound to
     * the given completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return WallpaperPreviewSetCoroutine(drawable, previewView, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val coroutine = create(p1, p2) as WallpaperPreviewSetCoroutine
        coroutine.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        FileUtils.throwOnFailure(result)
        // Any drawable other than a BitmapDrawable throws a ClassCastException here, and a view
        // without a wallpaper throws on the !! below.
        val bitmap = (drawable as BitmapDrawable).bitmap
        WallpaperSetActivity.saveWallpaper(bitmap, previewView.wallpaper!!.name)
        return Unit
    }
}
