package iconstyle;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.android.customization.model.stroke.IconStrokeOption;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.icon.stroke.IconStrokeTask;
import app.store.IconStrokeStore;

/** The icon-style page's stroke choice: the offered shapes, the picked stroke row and its option. */
public final class IconOptionModel {
    public final IconStrokeTask task;
    public final List<Object> shapeOptions = new ArrayList<>();
    public int strokeIndex;
    public final IconStrokeOption strokeOption = new IconStrokeOption();

    public IconOptionModel(IconStrokeTask task) {
        this.task = task;
    }

    /** Writes the stroke as JSON to the provider: "icon_stroke_name_preview" while previewing, else "icon_stroke_name". */
    public static void apply(IconOptionModel model) {
        IconStrokeStore store = model.task.store;
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", new Gson().toJson(model.strokeOption));
        ContentResolver contentResolver = store.context.getContentResolver();
        String path = model.task.preview ? "icon_stroke_name_preview" : "icon_stroke_name";
        contentResolver.update(store.provider.buildUri(path), contentValues, null, null);
    }
}
