package iconshape;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;

import app.store.IconStrokeStore;
import manager.ApplyCallback;

/**
 * The picker's icon-shape store: saves the chosen shape as JSON to the launcher's "icon_shape_name",
 * or to "icon_shape_name_preview" while enabled (previewing). app.ads.TaskRunnable 8 copies the
 * applied name to the preview key.
 */
public final class IconShapeTask {
    private static IconShapeTask instance;

    public final Context context;
    public final ContentResolver resolver;
    /** The provider the keys are written to (its context and launcher.IconProvider). */
    public final IconStrokeStore providerHolder;
    public boolean enabled = true;

    private IconShapeTask(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
        this.providerHolder = new IconStrokeStore(context);
    }

    public static IconShapeTask getInstance(Context context) {
        if (instance == null) {
            instance = new IconShapeTask(context.getApplicationContext());
        }
        return instance;
    }

    /** Success needs exactly one updated row; otherwise onError without a cause. */
    public void save(Object shape, ApplyCallback callback) {
        ContentValues values = new ContentValues();
        values.put("name", new Gson().toJson(shape));
        Uri uri = providerHolder.provider.buildUri(enabled ? "icon_shape_name_preview" : "icon_shape_name");
        if (resolver.update(uri, values, null, null) == 1) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }
}
