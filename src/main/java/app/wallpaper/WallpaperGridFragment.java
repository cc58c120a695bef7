/*
 * Builds the group page in code: a FrameLayout holding a grid RecyclerView with a centred spinner
 * on top. The adapter reads the wallpapers list live. Whoever fills the list must notify the
 * adapter, set isLoaded and call updateViews. onCreateView reads isLoaded, so the starting state
 * of the spinner and the grid depends on it.
 */
package app.wallpaper;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.PickerFragment;
import app.settings.ui.WallpaperViewHolder;

import com.android.wallpaper.model.WallpaperInfo;

import java.util.ArrayList;

import wallpaper.picker.WallpaperGroup;

/**
 * A group's page of the picker (CustomizationPickerActivity.showCategory): its wallpapers in a grid of the picker's
 * tiles, a spinner until they are loaded (ActionDispatcher.showWallpapers). A tile is a one-wallpaper entry, so a
 * tap opens that wallpaper's preview as the picker's own tiles do (WallpaperViewHolder).
 */
public class WallpaperGridFragment extends PickerFragment {
    /**
     * May be set before the view exists, because onCreateView reads it when choosing the starting
     * state.
     */
    public boolean isLoaded;
    public ContentLoadingProgressBar progressBar;
    public final ArrayList<WallpaperInfo> wallpapers = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public RecyclerView grid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(requireContext());
        grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), getColumnCount()));
        adapter = new RecyclerView.Adapter<WallpaperViewHolder>() {
            @Override
            public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new WallpaperViewHolder(WallpaperGridFragment.this,
                        LayoutInflater.from(parent.getContext()).inflate(com.welrovan.os14.launcher.R.layout.picker_item_tile, parent, false));
            }

            @Override
            public void onBindViewHolder(WallpaperViewHolder holder, int position) {
                WallpaperInfo wallpaper = wallpapers.get(position);
                // When l() returns null, the group gets a null title and an empty service name;
                // otherwise it gets the live wallpaper's label and service name.
                android.app.WallpaperInfo live = wallpaper.l();
                ArrayList<WallpaperInfo> one = new ArrayList<>();
                one.add(wallpaper);
                // Each bind builds a new one-member group, so a recycled holder keeps nothing from
                // its previous position.
                holder.item = new WallpaperGroup(live == null ? null : live.loadLabel(requireContext().getPackageManager()).toString(),
                        live == null ? "" : live.getServiceName(), 0, one, 0);
                holder.bind();
            }

            @Override
            public int getItemCount() {
                return wallpapers.size();
            }
        };
        grid.setAdapter(adapter);
        page.addView(grid);
        progressBar = new ContentLoadingProgressBar(requireContext());
        // -2 is WRAP_CONTENT on both sides, so the spinner keeps its natural size, centred over
        // the grid.
        page.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        // ContentLoadingProgressBar may delay show and hide, so a short load does not flash the
        // spinner.
        if (isLoaded) {
            progressBar.hide();
        } else {
            progressBar.show();
        }
        updateViews();
        return page;
    }

    /** Shows the grid once loaded, the spinner before. */
    public void updateViews() {
        // Before onCreateView runs, adapter and grid are null and the call does nothing; INVISIBLE
        // keeps the grid laid out while it is hidden.
        if (adapter != null && grid != null) {
            grid.setVisibility(isLoaded ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
