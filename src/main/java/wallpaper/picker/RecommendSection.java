/*
 * Builds and drives the wallpaper recommendation section. It inflates the section view, fills the
 * URI and icon lists that RecommendAdapter reads, and lays the cards out horizontally with
 * SpacingDecoration between them. loadPreview loads a network wallpaper's thumbnail into the
 * preview image and hands the outcome to WallpaperLoadCallback. That callback updates the colours
 * in PickerViewModel and the selection flag in the DocumentViewHolder. The adapter, RecyclerView
 * and section view are set by createSectionView, and the adapter and decoration read them through
 * this object.
 */
package wallpaper.picker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ColorUtils2;
import app.common.PreviewHolder;
import app.thumbnail.ImageLoader;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;

import java.util.ArrayList;

public final class RecommendSection implements ShapeViewHolder {
    public final Activity activity;
    public RecommendAdapter adapter;
    public WallpaperInfo currentWallpaper;
    /**
     * The activity's application context, used for resources, the package name and the thumbnail
     * loader; inflating cards and loading images use the activity itself.
     */
    public final Context context;
    public final DocumentViewHolder liveDataStore;
    public final LifecycleOwner lifecycleOwner;
    public final PickerViewModel viewModel;
    public final WallpaperHandler wallpaperFetcher;
    /**
     * These lists are static, so the recommendation strings and their icon ids are shared by every
     * instance. When the string list is empty, the bundled images are used instead.
     */
    public static final ArrayList imageUriStrings = new ArrayList();
    public static final ArrayList defaultIconIds = new ArrayList();
    public static final ArrayList fallbackUris = new ArrayList();
    public final ArrayList<Integer> iconResIds = new ArrayList<>();
    public final ArrayList<Uri> imageUris = new ArrayList<>();
    public final OptionsPresenter previewBinding;
    public RecyclerView recyclerView;
    public PreviewHolder previewHolder;
    public WallpaperRecommendSectionView sectionView;

    public RecommendSection(FragmentActivity fragmentActivity, LifecycleOwner lifecycleOwner, PickerViewModel pickerViewModel, DocumentViewHolder documentViewHolder, WallpaperHandler wallpaperFetcher, OptionsPresenter optionsPresenter) {
        this.activity = fragmentActivity;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = pickerViewModel;
        this.liveDataStore = documentViewHolder;
        this.context = fragmentActivity.getApplicationContext();
        this.wallpaperFetcher = wallpaperFetcher;
        this.previewBinding = optionsPresenter;
    }

    public final void loadPreview(NetworkWallpaperInfo wallpaperInfo) {
        PreviewHolder holder = this.previewHolder;
        // There is nothing to load into until a PreviewHolder has been attached.
        if (holder == null) {
            return;
        }
        ImageView imageView = holder.previewImage;
        // The cast assumes the wallpaper's loader is an ImageLoader, and the loader is fetched
        // before the image-view check.
        ImageLoader imageLoader = (ImageLoader) wallpaperInfo.getThumbnailLoader(this.context);
        if (imageView == null) {
            return;
        }
        // The progress bar is shown only if the presenter's root view exists and contains it; the
        // load goes ahead either way.
        View view = this.previewBinding.rootView;
        if (view != null) {
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) view.findViewById(2131364700);
            if (progressBar != null) {
                progressBar.show();
            }
        }
        Activity activity = this.activity;
        // Loads into the preview image with the theme's colorSecondary and a callback that, on
        // success, takes its colours from the drawable now in that image.
        imageLoader.loadInto(activity, imageView, ColorUtils2.getAttrColor(activity, android.R.attr.colorSecondary), new WallpaperLoadCallback(this, wallpaperInfo, imageView));
    }

    @Override // wallpaper.picker.ShapeViewHolder
    public final SectionView createSectionView(Context createViewContext) {
        // Inflated without a parent, so the caller adds the returned view to its own container.
        this.sectionView = (WallpaperRecommendSectionView) LayoutInflater.from(createViewContext).inflate(2131559308, null);
        this.recyclerView = (RecyclerView) this.sectionView.findViewById(2131363027);
        this.adapter = new RecommendAdapter(this);
        // The adapter is attached while the lists are still empty and is notified once they are
        // filled below.
        this.recyclerView.setAdapter(this.adapter);
        int size = imageUriStrings.size();
        Context context = this.context;
        iconResIds.clear();
        imageUris.clear();
        if (size > 0) {
            // The lists are cleared first, so each call fills them afresh on a new view.
            for (int i = 0; i < imageUriStrings.size(); i++) {
                imageUris.add(Uri.parse((String) imageUriStrings.get(i)));
            }
            // Icons come from the shared default list, whose size need not match the URI count;
            // positions without an icon show no image.
            iconResIds.addAll(defaultIconIds);
        } else {
            // No recommendation URIs set: use the bundled images
            imageUris.add(Uri.parse("android.resource://" + context.getPackageName() + "/2131234349"));
            imageUris.add(Uri.parse("android.resource://" + context.getPackageName() + "/2131234350"));
            imageUris.add(Uri.parse("android.resource://" + context.getPackageName() + "/2131234351"));
            iconResIds.add(Integer.valueOf(2131234367));
            iconResIds.add(Integer.valueOf(2131234368));
            iconResIds.add(Integer.valueOf(2131234370));
        }
        // This trailing null entry adds one extra card, which the adapter badges and
        // SpacingDecoration leaves without a right gap. With the bundled set it makes four
        // entries, so the cards use the four-across width.
        imageUris.add(null);
        // Horizontal, and the order is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Added on each call to the newly inflated RecyclerView; the decoration reads the adapter
        // set above.
        this.recyclerView.addItemDecoration(new SpacingDecoration(this));
        RecommendAdapter recommendAdapter = this.adapter;
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
        return this.sectionView;
    }

    @Override // wallpaper.picker.ShapeViewHolder
    public final boolean isAvailable(Context availableContext) {
        // Always offered.
        return true;
    }

    /**
     * There is no state to release, resume or save.
     */
    @Override // wallpaper.picker.ShapeViewHolder
    public final void onDestroy() {
    }

    @Override // wallpaper.picker.ShapeViewHolder
    public final void onResume() {
    }

    @Override // wallpaper.picker.ShapeViewHolder
    public final void onSaveInstanceState(Bundle outState) {
    }
}
