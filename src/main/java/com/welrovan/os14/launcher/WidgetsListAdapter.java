/*
 * Backs the grid of the widget list with a mixed list: built-in widget descriptions first, then
 * the system's providers. show inflates the list view once and gives it a fresh adapter each time.
 * getView binds each cell by kind, and a tap routes to add, which closes the list and places the
 * widget.
 */
package com.welrovan.os14.launcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * The widget list (Launcher.mWidgetsView, opened by the overview's Widgets button): a PagedViewWidget cell for each
 * built-in widget (LauncherKKWidgetHost.getKKWidgetInfo) and each of the system's widget providers. A tapped cell adds
 * its widget from the current page on: a built-in one as a row of item type 5 with its spans (a photo widget then
 * asks for its photos, Launcher.pickGalleryPhotos), an app widget through Launcher.addAppWidget (bind, configure).
 */
public class WidgetsListAdapter extends BaseAdapter {
    private final Launcher mLauncher;
    private final ArrayList<Object> mWidgets = new ArrayList<>();

    WidgetsListAdapter(Launcher launcher) {
        mLauncher = launcher;
        // Built-ins are added first, so they take the first positions and providers follow them.
        mWidgets.addAll(LauncherKKWidgetHost.getKKWidgetInfo());
        mWidgets.addAll(AppWidgetManager.getInstance(launcher).getInstalledProviders());
    }

    /** Shows the widget list over the home screen, with the providers installed now. */
    static void show(Launcher launcher) {
        // The view is inflated and added to the drag layer only once; later calls reuse it and
        // only swap in a new adapter.
        if (launcher.mWidgetsView == null) {
            launcher.mWidgetsView = launcher.getLayoutInflater().inflate(R.layout.widgets_view, launcher.getDragLayer(), false);
            launcher.getDragLayer().addView(launcher.mWidgetsView);
            launcher.mWidgetsView.findViewById(R.id.widgets_close_button).setOnClickListener(v -> close(launcher));
        }
        ((GridView) launcher.mWidgetsView.findViewById(R.id.widgets_list)).setAdapter(new WidgetsListAdapter(launcher));
        launcher.mWidgetsView.setVisibility(View.VISIBLE);
        launcher.mWidgetsView.bringToFront();
    }

    /** Leaves the widget list (and the overview) for the pages. */
    static void close(Launcher launcher) {
        // Hidden rather than removed, so the next show finds mWidgetsView non-null and reuses it.
        launcher.mWidgetsView.setVisibility(View.GONE);
        if (launcher.isInOverviewMode()) {
            launcher.showOverviewMode(false);
        }
    }

    @Override
    public int getCount() {
        return mWidgets.size();
    }

    @Override
    public Object getItem(int position) {
        return mWidgets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, since the list holds no other key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; every field, including the click listener, is set again
        // below.
        PagedViewWidget cell = (PagedViewWidget) (convertView != null ? convertView
                : mLauncher.getLayoutInflater().inflate(R.layout.apps_customize_widget, parent, false));
        Object widget = mWidgets.get(position);
        ImageView preview = cell.findViewById(R.id.widget_preview);
        CharSequence name;
        int spanX;
        int spanY;
        if (widget instanceof LauncherAppWidgetInfo) {
            LauncherAppWidgetInfo kind = (LauncherAppWidgetInfo) widget;
            int image = LauncherKKWidgetHost.getPreviewImage(kind);
            preview.setImageResource(image);
            // the built-in widgets have no labels: their preview's name tells them apart
            name = image == 0 ? String.valueOf(kind.appWidgetId) : mLauncher.getResources().getResourceEntryName(image)
                    .replace("widget_preview_", "").replace('_', ' ');
            spanX = kind.spanX;
            spanY = kind.spanY;
        } else {
            AppWidgetProviderInfo info = (AppWidgetProviderInfo) widget;
            // A provider may give no preview image; its icon is shown instead.
            android.graphics.drawable.Drawable image = info.loadPreviewImage(mLauncher, 0);
            preview.setImageDrawable(image != null ? image : info.loadIcon(mLauncher, 0));
            name = info.loadLabel(mLauncher.getPackageManager());
            // Index 0 is the column span and index 1 the row span used in the dims text.
            int[] span = mLauncher.getSpanForWidget(info);
            spanX = span[0];
            spanY = span[1];
        }
        ((TextView) cell.findViewById(R.id.widget_name)).setText(name);
        ((TextView) cell.findViewById(R.id.widget_dims)).setText(mLauncher.getString(R.string.widget_dims, spanX, spanY));
        // The listener holds this position's widget, so a recycled cell's earlier listener is
        // replaced.
        cell.setOnClickListener(v -> add(widget));
        return cell;
    }

    private void add(Object widget) {
        // The list is closed before adding, so the pages are showing when the new widget is bound.
        close(mLauncher);
        Workspace workspace = mLauncher.mWorkspace;
        // The current page's screen id is where the search for room starts.
        long screenId = workspace.getScreenIdForPageIndex(workspace.getCurrentPage());
        if (widget instanceof AppWidgetProviderInfo) {
            // App widgets go to addAppWidget with the screen only; binding and configuring happen
            // there.
            mLauncher.addAppWidget((AppWidgetProviderInfo) widget, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId);
            return;
        }
        LauncherAppWidgetInfo kind = (LauncherAppWidgetInfo) widget;
        // A new item of the built-in widget type is made from the description, which stays
        // unchanged in the list.
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(kind.appWidgetId, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        item.spanX = kind.spanX;
        item.spanY = kind.spanY;
        item.minSpanX = kind.minSpanX;
        item.minSpanY = kind.minSpanY;
        ArrayList<Long> screens = new ArrayList<>(LauncherModel.loadWorkspaceScreensDb(mLauncher).values());
        // indexOf gives -1 when the current screen is not among the stored screens; Math.max turns
        // that into 0, so the search then starts at the first screen.
        Pair<Long, int[]> place = LauncherModel.findNextAvailableSpace(mLauncher, Math.max(0, screens.indexOf(screenId)),
                screens, item.spanX, item.spanY);
        // With no free cells anywhere, only a toast is shown and nothing is saved.
        if (place == null) {
            Toast.makeText(mLauncher, R.string.out_of_space, Toast.LENGTH_SHORT).show();
            return;
        }
        // place.first is the screen id, and place.second holds the cell x and y.
        LauncherModel.addItemToDatabase(mLauncher, item, LauncherSettings.Favorites.CONTAINER_DESKTOP, place.first,
                place.second[0], place.second[1]);
        ArrayList<ItemInfo> added = new ArrayList<>();
        added.add(item);
        // Binding creates the widget's view on its page, which the lookup below needs.
        mLauncher.bindItems(added);
        CellLayout page = workspace.getScreenWithId(place.first);
        workspace.snapToPage(workspace.indexOfChild(page));
        // The new view is found by its cell; a photo widget then asks for its photos.
        View view = page.getChildAt(place.second[0], place.second[1]);
        if (view instanceof app.adapter.PhotosPickListener) {
            mLauncher.pickGalleryPhotos((app.adapter.PhotosPickListener) view);
        }
    }
}
