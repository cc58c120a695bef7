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
public class PickerFragment extends Fragment implements WifiOnlyDialogHost {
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

    /**
     * The picker's entries (module.BaseInjector.getItemProvider), one tile each (WallpaperViewHolder), under the
     * recommended wallpapers' row (the first, full-width row: recommendRow).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Item> items = ((BaseInjector) ListUtils.getInjector()).getItemProvider(requireContext()).items;
        RecyclerView grid = new RecyclerView(requireContext());
        EditorFragment adapter = new EditorFragment() {
            @Override
            public int getItemViewType(int position) {
                return position == 0 ? 4 : 3;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 4) {
                    return new RecyclerView.ViewHolder(recommendRow(parent)) { };
                }
                return new WallpaperViewHolder(PickerFragment.this,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_tile, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (position > 0) {
                    ((WallpaperViewHolder) holder).item = items.get(position - 1);
                    ((WallpaperViewHolder) holder).bind();
                }
            }

            @Override
            public int getItemCount() {
                return items.size() + 1;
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

    /** The recommended wallpapers' row, made by this page: the activity is its handler. */
    public wallpaper.picker.RecommendSection recommendSection;

    /** The preview of the recommended wallpaper picked in the row, over the row's cards. */
    private View recommendRow(ViewGroup parent) {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        androidx.lifecycle.ViewModelProvider models = new androidx.lifecycle.ViewModelProvider(activity);
        View preview = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_recommend_preview, parent, false);
        wallpaper.picker.OptionsPresenter presenter = new wallpaper.picker.OptionsPresenter();
        presenter.fragment = this;
        presenter.rootView = preview;
        recommendSection = new wallpaper.picker.RecommendSection(activity, getViewLifecycleOwner(),
                models.get(wallpaper.picker.PickerViewModel.class), models.get(wallpaper.picker.DocumentViewHolder.class),
                (wallpaper.picker.WallpaperHandler) activity, presenter);
        recommendSection.previewHolder = new app.common.PreviewHolder();
        recommendSection.previewHolder.previewImage = preview.findViewById(R.id.wallpaper_recommend_preview);
        recommendSection.previewHolder.progressView = preview.findViewById(R.id.wallpaper_preview_progress);
        android.widget.LinearLayout row = new android.widget.LinearLayout(parent.getContext());
        row.setOrientation(android.widget.LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(preview);
        row.addView(recommendSection.createSectionView(parent.getContext()));
        return row;
    }

    /** The tile whose download waits for the Wi-Fi-only choice (PickerController.checkConnectivity). */
    public FileChangeListener pendingDownload;

    /** The Wi-Fi-only dialog's choice: kept by the picker's controller, then the waiting tile goes on. */
    @Override
    public void onWifiOnlyChosen(boolean wifiOnly) {
        PickerController controller = ((com.android.wallpaper.picker.CustomizationPickerActivity) getPickerHost()).pickerController;
        controller.wifiOnly = wifiOnly;
        if (pendingDownload != null) {
            controller.checkConnectivity(pendingDownload);
            pendingDownload = null;
        }
    }
}
