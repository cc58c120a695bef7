/*
 * Sets the device wallpaper from a theme preview. It decodes imagePath or falls back to the
 * activity's wallpaper, crops it to the suggested size, applies it, records the dimensions and
 * refreshes the blur provider.
 */
package app.handlers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.WindowManager
import app.studio.ui.ImagePickerHelper
import blur.BlurWallpaperProvider
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.util.WallpaperUtils

// Returns null when no wallpaper bitmap could be obtained.
suspend fun ThemePreviewActivity.applyWallpaper(imagePath: String?): Unit? {
    var wallpaper: Bitmap? = null
    
    // Decoding runs only when fileRoot exists and the path is an image. Out-of-memory errors and
    // other failures leave wallpaper null.
    if (fileRoot.exists() && ImagePickerHelper.isImage(imagePath)) {
        try {
            wallpaper = BitmapFactory.decodeFile(imagePath)
        } catch (error: OutOfMemoryError) {
        } catch (e: Exception) {}
    }

    // this.wallpaper is the activity's field, separate from the local variable.
    if (wallpaper == null && this.wallpaper != null) {
        wallpaper = this.wallpaper
    }

    if (wallpaper != null) {
        val suggest = WallpaperUtils.getWallpaperSuggest(resources, getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        wallpaper = WallpaperUtils.cropWallpaperBitmap(wallpaper, suggest, null)
        // The cropped bitmap, not the decoded one, is applied and then handed to the blur
        // provider.
        WallpaperUtils.realSetWallpaper(this@applyWallpaper, wallpaper, suggest)
        WallpaperUtils.saveSpecialSuggestWallpaperDimension(this@applyWallpaper, imagePath, suggest)
        WallpaperUtils.saveSuggestWallpaperDimension(this@applyWallpaper)
        BlurWallpaperProvider.getInstance(this@applyWallpaper).update(wallpaper)
        return Unit
    }
    return null
}
