/*
 * AsyncTask that applies a cropped wallpaper. onPreExecute, on the UI thread, shows the progress
 * bar, logs an event and captures the cropped bitmap and crop mode into fields. doInBackground
 * processes the bitmap, then either saves it as a temporary PNG and sets the activity result, or
 * applies it to the system with the dimensions of the chosen mode. After that it records the
 * wallpaper's source. onPostExecute hides the bar and then either finishes the activity or shows a
 * done or failed toast.
 */
package app.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.welrovan.theme.R;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.util.WallpaperUtils;

import java.io.File;

import common.FileCopier;
import themeinfo.ThemeWallpaperInfo;

public final class WallpaperSetTask extends AsyncTask<Void, Void, Boolean>
{
    /**
     * Set in onPreExecute and hidden again in onPostExecute.
     */
    public ProgressBar progressBar;
    public final WallpaperCropperActivity activity;
    /**
     * Filled in onPreExecute; it stays null if cropping throws, and processBitmap then receives
     * null.
     */
    public Bitmap bitmap = null;
    /**
     * -1 is what getCheckedRadioButtonId returns with no button checked, and then neither ratio
     * branch matches.
     */
    public int checkedCropId = -1;
    public final Context context;
    /**
     * 1 only calls setBitmap, 3 calls setBitmap and realSetWallpaper with 2, and any other value
     * goes to realSetWallpaper as given.
     */
    public final int setType;

    public WallpaperSetTask(WallpaperCropperActivity activity, Context context, int where)
    {
        this.activity = activity;
        this.context = context;
        this.setType = where;
    }

    @Override
    public final Boolean doInBackground(Void[] params)
    {
        final WallpaperCropperActivity localWallActivity = activity;
        Throwable error;

        try
        {
            bitmap = localWallActivity.processBitmap(bitmap);
            if (localWallActivity.isForResult)
            {
                // A fixed name in the cache dir; any earlier file is deleted first so this save
                // replaces it.
                String localThemePath = context.getCacheDir() + File.separator + "temp_wallpaper.png";
                File cacheFile = new File(localThemePath);
                if (cacheFile.exists())
                {
                    cacheFile.delete();
                }
                ThemeUtils.saveBitmap(localThemePath, bitmap, Bitmap.CompressFormat.PNG);
                // -1 equals Activity.RESULT_OK.
                localWallActivity.setResult(-1);
            }
            else
            {
                PointF localPointF;
                // Screen mode suggests the screen size; scroll mode doubles the width, e.g.
                // 1080x1920 becomes 2160x1920; any other id suggests nothing and passes a null
                // point.
                if (checkedCropId == R.id.crop_ratio_screen)
                {
                    localPointF = new PointF(FileCopier.screenWidth, FileCopier.screenHeight);
                    localWallActivity.wallpaperManager.suggestDesiredDimensions(FileCopier.screenWidth, FileCopier.screenHeight);
                    WallpaperUtils.saveSuggestWallpaperDimension(localWallActivity.getApplicationContext());
                }
                else if (checkedCropId == R.id.crop_ratio_scroll)
                {
                    localPointF = new PointF(FileCopier.screenWidth * 2, FileCopier.screenHeight);
                    localWallActivity.wallpaperManager.suggestDesiredDimensions(FileCopier.screenWidth * 2, FileCopier.screenHeight);
                    WallpaperUtils.saveSuggestWallpaperDimension(localWallActivity.getApplicationContext());
                }
                else
                {
                    localPointF = null;
                }
                switch (setType)
                {
                    case 3:
                        localWallActivity.wallpaperManager.setBitmap(bitmap);
                        WallpaperUtils.realSetWallpaper(localWallActivity, bitmap, localPointF, 2);
                        break;
                    case 1:
                        localWallActivity.wallpaperManager.setBitmap(bitmap);
                        break;
                    default:
                        WallpaperUtils.realSetWallpaper(localWallActivity, bitmap, localPointF, setType);
                        break;
                }
            }
            // Runs in both modes: a URI source is recorded by URI, otherwise a wallpaper item by
            // its name, and with neither nothing is recorded.
            Uri wallpaperUri = localWallActivity.wallpaperUri;
            if (wallpaperUri != null)
            {
                WallpaperSetActivity.saveUriWallpaper(localWallActivity, wallpaperUri);
            }
            else
            {
                ThemeWallpaperInfo wallpaperItem = localWallActivity.wallpaperItem;
                if (wallpaperItem != null)
                {
                    WallpaperSetActivity.saveBitmapWallpaper(bitmap, wallpaperItem.name);
                }
            }
            return true;
        }
        catch (OutOfMemoryError oom)
        {
            error = oom;
            // An OutOfMemoryError asks for a collection and, like any Exception, is logged and
            // yields false.
            System.gc();
        }
        catch (Exception ex)
        {
            error = ex;
        }

        error.printStackTrace();
        return false;
    }

    @Override
    public final void onPostExecute(Boolean result)
    {
        super.onPostExecute(result);
        progressBar.setVisibility(View.INVISIBLE);
        WallpaperCropperActivity localWallActivity = activity;
        // In for-result mode the result was set in the background, so the activity just finishes
        // with no toast.
        if (localWallActivity.isForResult)
        {
            localWallActivity.finish();
        }
        else
        {
            Context context;
            int tipId;
            int length;

            if (result)
            {
                context = localWallActivity.getApplicationContext();
                tipId = R.string.wallpaper_set_done;
                // 1 is Toast.LENGTH_LONG for success; failure uses 0, Toast.LENGTH_SHORT.
                length = 1;
            }
            else
            {
                ((ProgressBar) localWallActivity.findViewById(R.id.progress_bar)).setVisibility(View.INVISIBLE);
                context = localWallActivity.getApplicationContext();
                tipId = R.string.wallpaper_set_failed;
                length = 0;
            }

            Toast.makeText(context, tipId, length).show();
        }
    }

    @Override
    public final void onPreExecute()
    {
        super.onPreExecute();
        WallpaperCropperActivity activity = this.activity;
        progressBar = activity.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        Context context;
        String eventId;

        // The logged event depends on the source: no URI gives the wallpaper event, a URI gives
        // the mine event.
        if (activity.wallpaperUri == null)
        {
            context = activity.getApplicationContext();
            eventId = "theme_wallpaper_click_set_wallpaper";
        }
        else
        {
            context = activity.getApplicationContext();
            eventId = "theme_mine_click_set_wallpaper";
        }

        MobclickThemeReceiver.onEvent(context, eventId);
        // A failed crop is only logged; doInBackground still runs with whatever bitmap and crop id
        // were set.
        try
        {
            bitmap = activity.cropImageView.getCroppedBitmap();
            checkedCropId = activity.cropModeGroup.getCheckedRadioButtonId();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
