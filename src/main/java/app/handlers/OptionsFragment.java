package app.handlers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.welrovan.theme.store.MineThemeTabView;

/**
 * Kind 0: sets the wallpaper of a theme just applied on "my themes" from its file (the first
 * path), off the UI thread, then closes the view's progress dialog.
 */
public final class OptionsFragment extends AsyncTask<String, Void, Boolean> {
    public final Object owner;
    public final int kind;

    public OptionsFragment(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected Boolean doInBackground(String... paths) {
        MineThemeTabView view = (MineThemeTabView) owner;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(paths[0]);
            if (bitmap == null) {
                return false;
            }
            WallpaperManager.getInstance(view.context).setBitmap(bitmap);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        ((MineThemeTabView) owner).finishApply();
    }
}
