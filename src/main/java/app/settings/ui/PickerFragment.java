package app.settings.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import module.BaseInjector;
import module.ListUtils;
import wallpaper.picker.Item;

/**
 * The wallpaper picker grid: tiles laid out in getColumnCount() columns, each tileSize big (a
 * column wide, with the screen's aspect ratio, as a wallpaper is).
 */
public class PickerFragment extends Fragment {
    /** The narrowest a tile may be, in dp; the column count follows from it. */
    private static final int MIN_TILE_WIDTH_DP = 120;

    public Point tileSize = new Point();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels / columnsFor(metrics);
        tileSize = new Point(width, (int) (width * (float) Math.max(metrics.heightPixels, metrics.widthPixels)
                / Math.min(metrics.heightPixels, metrics.widthPixels)));
    }

    /** The picker's entries (module.BaseInjector.getItemProvider), one tile each (WallpaperViewHolder). */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Item> items = ((BaseInjector) ListUtils.getInjector()).getItemProvider(requireContext()).items;
        RecyclerView grid = new RecyclerView(requireContext());
        EditorFragment adapter = new EditorFragment() {
            @Override
            public int getItemViewType(int position) {
                return 3;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new WallpaperViewHolder(PickerFragment.this,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_tile, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((WallpaperViewHolder) holder).item = items.get(position);
                ((WallpaperViewHolder) holder).bind();
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        GridLayoutManager layout = new GridLayoutManager(requireContext(), getColumnCount() * 2);
        layout.setSpanSizeLookup(new SpanSizeByViewType(this, adapter));
        grid.setLayoutManager(layout);
        grid.setAdapter(adapter);
        return grid;
    }

    /** The number of tile columns that fit the window, at least 2. */
    public int getColumnCount() {
        return columnsFor(getResources().getDisplayMetrics());
    }

    private static int columnsFor(DisplayMetrics metrics) {
        return Math.max(2, (int) (metrics.widthPixels / metrics.density) / MIN_TILE_WIDTH_DP);
    }

    /** The activity that shows this page. */
    public PickerHost getPickerHost() {
        return (PickerHost) getActivity();
    }
}
