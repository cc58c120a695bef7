/*
 * Turns a list of icon decoration options into one JSON array string, writes it through a content
 * provider update and reports the outcome to an ApplyCallback. A single instance is built lazily
 * from the application context with an IconOptionLoader in mode 0. saveOptions takes that loader's
 * context and uri helper to build the target URI. previewMode picks between the preview key and
 * the live key, so callers must set it before saving. The keys written here are the same ones
 * IconOptionLoader.parseOption reads back, so the two must change together.
 */
package app.customization;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import collection.ListUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconDecoratorStore implements manager.ClockFaceHost {

    public final ContentResolver resolver;
    public final Context context;
    public final IconOptionLoader loader;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set on the first getInstance call and returned on every later call, whatever context those
     * calls pass.
     */
    public static IconDecoratorStore instance;

    /**
     * When true, saveOptions writes to the icon_decorator_name_preview URI instead of
     * icon_decorator_name.
     */
    public  boolean previewMode = false;


    public IconDecoratorStore(Context context, ContentResolver contentResolver, IconOptionLoader loader) {
        this.context = context;
        this.resolver = contentResolver;
        this.loader = loader;
    }


    public static IconDecoratorStore getInstance(Context context) {
        if (instance == null) {
            // The cached instance holds the application context, so it does not keep an Activity
            // alive.
            context = context.getApplicationContext();
            ContentResolver contentResolver = context.getContentResolver();
            context.getString(2131952343);
            instance = new IconDecoratorStore(context, contentResolver, new IconOptionLoader(context, 0));
        }

        return instance;
    }

    public final void saveOptions(ArrayList arrayList, manager.ApplyCallback callback) {

        // Read once at the start, so the URI is fixed by the flag's value when the save began.
        boolean previewMode = this.previewMode;
        IconOptionLoader grid = this.loader;

        JSONArray array = new JSONArray();
        // When ListUtils reports the list empty, the loop is skipped and the string "[]" is still
        // written.
        if (ListUtils.isNotEmpty(arrayList)) {

            try {
                String nameKey = "dec_name";
                String scaleKey = "dec_scale";
                String offsetXKey = "dec_offsetX";
                String offsetYKey = "dec_offsetY";
                String indexKey = "icon_dec_index";
                String resKey = "icon_dec_res";

                // A JSONException stops the loop, nothing is written and the error is passed to
                // the callback. JSONObject rejects NaN, so a NaN scale or offset triggers this.
                for (IconDecOption decOption : (ArrayList<IconDecOption>) arrayList) {

                    JSONObject object = new JSONObject();
                    object.put(nameKey, decOption.decTitle);
                    // Floats are widened to double before storing, e.g. a scale of 1.2f is written
                    // as 1.2000000476837158.
                    object.put(scaleKey, (double) decOption.decScale);
                    object.put(offsetXKey, (double) decOption.offsetX);
                    object.put(offsetYKey, (double) decOption.offsetY);
                    object.put(indexKey, decOption.index);
                    // The icon resources are nested under icon_dec_res through
                    // IconMarkBean.toJson; parseOption turns them back into an IconMarkBean with
                    // Gson.
                    object.put(resKey, decOption.iconMarkBean.toJson());
                    array.put(object);

                }
            } catch (JSONException e) {
                callback.onError(e);
                return;
            }


        }
        ContentValues values = new ContentValues();
        // The whole array goes into a single "name" column as one string.
        values.put("name", array.toString());

        final ContentResolver contentResolver = grid.context.getContentResolver();
        Uri uri;

        if(previewMode){
            uri = grid.uriHelper.buildUri("icon_decorator_name_preview");
        }else{
            uri = grid.uriHelper.buildUri("icon_decorator_name");
        }

        // Success requires exactly one updated row; zero or several rows call onError with a null
        // throwable.
        if (contentResolver.update(uri, values, null, null) == 1) {

            callback.onSuccess();

        } else {
            callback.onError(null);

        }

    }

}
