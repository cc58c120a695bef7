package com.welrovan.os14.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.Executors;

/**
 * The launcher's customization provider ("&lt;package&gt;.grid_control"), read and written by the theme
 * picker (launcher.IconProvider, PackageResourceHelper, SettingsClient): one row per key with its
 * name, boolean_value and string_value, and "list_options", the home-screen grid; call "get_preview" renders the
 * home-screen preview for a host's surface.
 */
public class GridCustomizationsProvider extends ContentProvider {
    static final String PREFS = "grid_control";

    @Override
    public boolean onCreate() {
        return true;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, 0);
    }

    private String gridName() {
        return SettingData.getDesktopGridColumn(getContext()) + "x" + SettingData.getDesktopGridRow(getContext());
    }

    /**
     * The grids the code names (DesktopPrefActivity's icon-scale caps, LauncherKKWidgetHost): 4 to 6 columns, 5 to 7
     * rows, never fewer rows than columns; the current one is the default.
     */
    private MatrixCursor listOptions() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "rows", "cols", "preview_count", "is_default"});
        for (int cols = 4; cols <= 6; cols++) {
            for (int rows = Math.max(5, cols); rows <= 7; rows++) {
                String name = cols + "x" + rows;
                cursor.addRow(new Object[]{name, rows, cols, 1, String.valueOf(name.equals(gridName()))});
            }
        }
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String key = uri.getLastPathSegment();
        if ("list_options".equals(key)) {
            return listOptions();
        }
        // The readers take the stored text from the first column, or boolean_value by name.
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "boolean_value", "string_value"});
        String text = prefs().getString(key, "");
        cursor.addRow(new Object[]{text, prefs().getBoolean(key + "_bool", false) ? 1 : 0, text});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String key = uri.getLastPathSegment();
        if ("default_grid".equals(key)) {
            // an offered grid ("<cols>x<rows>") becomes the home screen's grid, taken at the launcher's next start
            try (Cursor options = listOptions()) {
                while (options.moveToNext()) {
                    if (options.getString(0).equals(values.getAsString("name"))) {
                        android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                                .putInt("pref_desktop_grid_row", options.getInt(1))
                                .putInt("pref_desktop_grid_column", options.getInt(2)).commit();
                        return 1;
                    }
                }
            }
            return 0;
        }
        SharedPreferences.Editor editor = prefs().edit();
        if (values.containsKey("boolean_value")) {
            editor.putBoolean(key + "_bool", values.getAsBoolean("boolean_value"));
        }
        String text = values.containsKey("string_value") ? values.getAsString("string_value") : values.getAsString("name");
        if (text != null) {
            editor.putString(key, text);
        }
        editor.apply();
        return 1;
    }

    /**
     * A host's request for the home-screen preview ("get_preview", with its surface's host_token, width, height,
     * display_id and callback_id): PreviewSurfaceRenderer makes the view host, the workspace loads on the loader thread
     * (ThemeDispatchRunnable's default case) and renders on the main thread, and the host gets the surface; the preview goes with
     * the host.
     */
    @Override
    public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
        if (!"get_preview".equals(method) || extras == null) {
            return null;
        }
        try {
            PreviewSurfaceRenderer renderer = new PreviewSurfaceRenderer(getContext(), extras);
            if (renderer.getHostToken() != null) {
                renderer.getHostToken().linkToDeath(() -> Executors.MAIN_EXECUTOR.execute(renderer::destroy), 0);
            }
            new android.os.Handler(LauncherModel.sWorkerThread.getLooper()).post(new app.ads.ThemeDispatchRunnable(renderer, -1));
            android.os.Bundle result = new android.os.Bundle();
            result.putParcelable("surface_package", renderer.getSurfacePackage());
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
