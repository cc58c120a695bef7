package ui.click;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;

import java.util.ArrayList;

import launcher.IconProvider;

/**
 * The icon-back (icon background) store of the theme picker: saves the chosen options as JSON to the
 * launcher's "icon_back_name", or to "icon_back_name_preview" while enabled (previewing), and is the
 * target of tiles.DispatchRunnable 2, which copies the applied name to the preview key when the
 * picker's icon-pack section starts.
 */
public final class IconBackupTask {
    private static IconBackupTask instance;

    public final Context context;
    public final ContentResolver resolver;
    public final IconProvider uris;
    public boolean enabled = true;
    public boolean started;

    private IconBackupTask(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
        this.uris = new IconProvider(context);
    }

    public static IconBackupTask getInstance(Context context) {
        if (instance == null) {
            instance = new IconBackupTask(context.getApplicationContext());
        }
        return instance;
    }

    /** Success needs exactly one updated row; otherwise onError without a cause. */
    public void save(ArrayList options, manager.ApplyCallback callback) {
        ContentValues values = new ContentValues();
        values.put("name", new Gson().toJson(options));
        Uri uri = uris.buildUri(enabled ? "icon_back_name_preview" : "icon_back_name");
        if (resolver.update(uri, values, null, null) == 1) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }
}
