/*
 * Loads grid options from a content provider and turns stored icon decoration JSON back into
 * IconDecOption objects. loadOptions queries the provider's list_options URI, builds one
 * GridOption per row and caches the list in options. Later calls return that cache unless reload
 * is true. parseOptions and parseOption are static and read the keys
 * IconDecoratorStore.saveOptions writes. The constructor's int decides whether the cache starts as
 * an empty list (any value but 1) or stays null (1).
 */
package app.customization;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.grid.GridOption;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import launcher.IconProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IconOptionLoader {
    public ArrayList options;
    public final IconProvider uriHelper;
    public final Context context;

    public IconOptionLoader(Context context, int i) {
        switch (i) {
            case 1:
                this.uriHelper = new IconProvider(context);
                this.context = context;
                return;
            default:
                this.options = new ArrayList();
                this.uriHelper = new IconProvider(context);
                this.context = context;
                return;
        }
    }

    public List loadOptions(boolean reload) {
        IconProvider iconProvider = this.uriHelper;
        // Returns null, not an empty list, when the provider is unavailable; callers must handle
        // both.
        if (!iconProvider.isAvailable()) {
            return null;
        }
        List list = this.options;
        // A non-null cache is returned as is. Because mode 0 starts with an empty list, such a
        // loader only queries once reload is true.
        if (list != null && !reload) {
            return list;
        }
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        Resources system = Resources.getSystem();
        // Looks up the framework's config_icon_mask string by name in the android package, then
        // reads it through the app's resources; the same mask goes to every GridOption.
        int identifier = system.getIdentifier("config_icon_mask", "string", "android");
        Resources resources = context.getResources();
        String iconMask = resources.getString(identifier);
        try {
            Cursor query = contentResolver.query(iconProvider.buildUri("list_options"), null, null, null, null);
            try {
                // The cache is replaced before rows are read. A failure partway through ends in
                // the outer catch, which sets it to null, so a partial list is never kept.
                this.options = new ArrayList();
                while (query.moveToNext()) {
                    String name = query.getString(query.getColumnIndexOrThrow("name"));
                    int rows = query.getInt(query.getColumnIndexOrThrow("rows"));
                    int cols = query.getInt(query.getColumnIndexOrThrow("cols"));
                    int previewCount = query.getInt(query.getColumnIndexOrThrow("preview_count"));
                    // is_default is stored as text; parseBoolean gives true only for "true" in any
                    // letter case, and anything else, including null, gives false.
                    boolean isDefault = Boolean.parseBoolean(query.getString(query.getColumnIndexOrThrow("is_default")));
                    // Columns come first and rows second in the title arguments, e.g. cols 4 and
                    // rows 5 give the arguments (4, 5).
                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = Integer.valueOf(cols);
                    formatArgs[1] = Integer.valueOf(rows);
                    String title = context.getString(2131952347, formatArgs);
                    // Every option gets the same preview URI; options differ only by the name and
                    // sizes read from the row.
                    Uri uri = iconProvider.buildUri("preview");
                    List list2 = this.options;
                    GridOption gridOption = new GridOption(title, name, isDefault, rows, cols, uri, previewCount, iconMask);
                    list2.add(gridOption);
                }
            } catch (Throwable th) {
                if (query != null) {
                    try {
                        query.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            query.close();
        } catch (Exception e) {
            this.options = null;
        }
        return this.options;
    }

    /**
     * Accepts either a JSON array of option objects or a single object and never returns null.
     * Array entries that are not objects, or that parseOption rejects, are skipped. If the text is
     * not an array, it is retried as one object, and a failure there gives an empty list. An
     * exception from parseOption partway through an array drops into the fallback. That fallback
     * fails on array text, so the options parsed before the exception are kept.
     */
    public static ArrayList parseOptions(String stirng) {
        ArrayList arrayList = new ArrayList<>();
        try {
            JSONObject object;
            JSONArray jSONArray = new JSONArray(stirng);
            for (int i = 0; i < jSONArray.length(); i++) {
                object = jSONArray.optJSONObject(i);
                if (object != null) {
                    IconDecOption iconDecOption = parseOption(object);
                    if (iconDecOption != null) {
                        arrayList.add(iconDecOption);
                    }
                }
            }
        } catch (Exception e) {
            try {
                IconDecOption iconDecOption2 = parseOption(new JSONObject(stirng));
                if (iconDecOption2 != null) {
                    arrayList.add(iconDecOption2);
                }
            } catch (Exception ignored) {
            }
        }
        return arrayList;
    }

    public static IconDecOption parseOption(JSONObject json) {

        // Obtener valores del JSON
        String decName = json.optString("dec_name");
        // optDouble gives NaN for a missing or non-numeric key, so missing scale or offsets become
        // Float.NaN; a missing index becomes -1.
        double scale = json.optDouble("dec_scale");
        double offsetX = json.optDouble("dec_offsetX");
        double offsetY = json.optDouble("dec_offsetY");
        int iconDecIndex = json.optInt("icon_dec_index", -1);
        String iconDecRes = json.optString("icon_dec_res");

        // Ignorar la entrada si el título de la decoración está vacío
        if (TextUtils.isEmpty(decName)) {
            // parseOptions drops this null, so an entry without dec_name never reaches the result.
            return null;
        }

        // Parsear el JSON de los recursos del icono y crear la opción de decoración
        IconMarkBean iconMarkBean = (IconMarkBean) (new Gson()).fromJson(iconDecRes, IconMarkBean.class);
        IconDecOption iconDecOption = new IconDecOption(decName, iconMarkBean);

        // Establecer la escala, desplazamiento en X y Y, y el valor de índice original para la opción de decoración del icono
        iconDecOption.decScale = (float) scale;
        iconDecOption.offsetX = (float) offsetX;
        iconDecOption.offsetY = (float) offsetY;
        iconDecOption.index = iconDecIndex;

        // Devolver el objeto de opción de decoración del icono creado
        return iconDecOption;


    }
}
