package ui.click;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.customization.model.iconback.IconBackOption;
import com.android.wallpaper.picker.SectionView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import wallpaper.picker.SectionController;

/**
 * The icon-back section of the themed-icon page: the icon-back options picked, which IconBackupTask saves on apply.
 * It starts with the icon backs in use (the launcher's icon_back_name), so an apply keeps them; no file of the
 * program offers other icon backs here, so it shows nothing.
 */
public final class BackupSection implements SectionController {
    public final ArrayList options = new ArrayList();

    @Override
    public SectionView createView(Context context) {
        options.clear();
        IconBackupTask store = IconBackupTask.getInstance(context);
        try (Cursor cursor = store.resolver.query(store.uris.buildUri("icon_back_name"), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                options.addAll(Arrays.asList(new Gson().fromJson(cursor.getString(0), IconBackOption[].class)));
            }
        } catch (RuntimeException e) {
            // Unreadable: none in use.
        }
        SectionView view = new com.android.customization.picker.SectionView(context, null);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }
}
