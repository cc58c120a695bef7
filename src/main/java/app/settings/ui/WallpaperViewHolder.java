/*
 * Shows one picker tile, with its title, overlay icon and thumbnail, and routes a tap on it. bind
 * reads the current item, so item must be set first; PickerSnackbarCallback.refresh calls it again
 * after a connectivity check. The constructor makes the holder the click listener for the whole
 * tile. onClick then picks one of three paths: downloadable items check connectivity first,
 * single-wallpaper items open a preview, and other items open their category or a matching item
 * through CustomizationPickerActivity.
 */
package app.settings.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.background.tasks.ConnectionListener;
import app.background.tasks.ResultHolder;
import app.thumbnail.ThumbnailLoader;
import util.ColorUtils2;
import module.BaseInjector;
import module.Injector;
import module.ListUtils;
import wallpaper.picker.DownloadableItem;
import wallpaper.picker.Item;
import wallpaper.picker.WallpaperGroup;

import com.android.wallpaper.model.LiveWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.picker.CustomizationPickerActivity;

public class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;
    public final ImageView overlay;
    public final TextView title;

    public Item item;
    public final PickerFragment fragment;

    public WallpaperViewHolder(PickerFragment pickerFragment, View view) {
        super(view);
        this.fragment = pickerFragment;
        view.setOnClickListener(this);
        this.thumbnail = view.findViewById(R.id.wallpaper_thumbnail);
        this.overlay = view.findViewById(R.id.wallpaper_overlay);
        this.title = view.findViewById(R.id.title);
        CardView cardView = view.findViewById(R.id.card_view);
        // Every card gets the fragment's tile height, set once when the holder is created.
        cardView.getLayoutParams().height = pickerFragment.tileSize.y;
        cardView.setRadius(pickerFragment.getResources().getDimension(R.dimen.wallpaperCardViewRadius));
    }

    /**
     * item is read without a null check, so it must be assigned before bind is called.
     */
    public final void bind() {
        Item item2 = this.item;
        PickerFragment pickerFragment = this.fragment;
        this.title.setText(item2.title);

        Drawable overlayIcon = item2.getIcon(pickerFragment.getActivity().getApplicationContext());
        ImageView dynamicTag = this.overlay;
        dynamicTag.setImageDrawable(overlayIcon);

        ThumbnailLoader thumbnailLoader = item2.getThumbnailLoader(pickerFragment.getActivity().getApplicationContext());
        ImageView thumbnail = this.thumbnail;
        // With a loader the overlay is sized and the thumbnail loaded over a colorSecondary
        // backdrop; without one the tile gets a placeholder colour.
        if (thumbnailLoader != null) {
            int iconSizeDp = item2.getIconSize();

            // Scale the overlay icon size by the display density.
            if (ConnectionListener.instance == null) {
                // ConnectionListener.instance is created on first use and shared after that.
                ConnectionListener.instance = new ConnectionListener(14);
            }
            Resources resources = pickerFragment.getResources();

            WindowManager windowManager = pickerFragment.getActivity().getWindowManager();
            // Pixel size is density times the dp size, truncated: 24 dp at density 2.75 gives 66.
            int iconSize = (int) ((ConnectionListener.instance.getMetrics(resources, windowManager.getDefaultDisplay())).density * iconSizeDp);
            dynamicTag.getLayoutParams().width = iconSize;
            dynamicTag.getLayoutParams().height = iconSize;

            int color = ColorUtils2.resolveColor(pickerFragment.getActivity(), android.R.attr.colorSecondary);
            thumbnailLoader.loadIntoView(pickerFragment.getActivity(), thumbnail, color);
        } else {
            thumbnail.setBackgroundColor(pickerFragment.getResources().getColor(R.color.wallpaper_picker_placeholder_color));
            // Loading a null bitmap into the view clears any image a reused holder still shows.
            com.bumptech.glide.Glide.with(pickerFragment.getActivity()).asDrawable().load((Bitmap) null).into(thumbnail);
        }
    }

    @Override
    public final void onClick(View view) {
        PickerFragment pickerFragment = this.fragment;
        FragmentActivity activity = pickerFragment.getActivity();
        Object eventLogger = ((BaseInjector) ListUtils.getInjector()).getEventLogger(activity);
        String collectionId = this.item.collectionId;
        eventLogger.getClass();
        Item item = this.item;
        item.getClass();
        // Downloadable items do not open directly; the host's pickerController checks connectivity
        // with a PickerSnackbarCallback, whose methods show the Wi-Fi snackbar or rebind this
        // holder.
        if (item instanceof DownloadableItem) {
            PickerHost currentPage = pickerFragment.getPickerHost();
            PickerSnackbarCallback viewHolder = new PickerSnackbarCallback(this);
            ((CustomizationPickerActivity) currentPage).pickerController.checkConnectivity(viewHolder);
        } else if (item.isSingle()) {
            WallpaperInfo wallpaperInfo = item.getSingleWallpaper();
            String wallpaperCollectionId = this.item.collectionId;
            BaseInjector injector = (BaseInjector) ListUtils.getInjector();
            // The previewer's pendingWallpaper is set before the preview opens.
            injector.getWallpaperPreviewer(activity).pendingWallpaper = wallpaperInfo;
            ResultHolder resultHolder = new ResultHolder();
            int requestCode = 1;
            // Request code 1 for a static wallpaper and 4 for a live one.
            if (wallpaperInfo instanceof LiveWallpaperInfo) {
                requestCode = 4;
            }
            wallpaperInfo.showPreview(activity, resultHolder, requestCode);
        } else {
            // Handle Picker Item Click.
            PickerHost currentPage = pickerFragment.getPickerHost();
            Item selectedItem = this.item;
            CustomizationPickerActivity customizationPickerActivity = (CustomizationPickerActivity) currentPage;
            customizationPickerActivity.getClass();
            // A non-group item is looked up again by collectionId through the controller's item
            // provider; when nothing matches, the tap does nothing.
            if (!(selectedItem instanceof WallpaperGroup)) {
                PickerController controller = customizationPickerActivity.pickerController;
                String id = selectedItem.collectionId;
                Item itemWithCategory = controller.itemProvider.findItem(id);
                if (itemWithCategory != null) {
                    itemWithCategory.show(controller.host);
                    return;
                }
                return;
            }
            Injector registry = ListUtils.getInjector();
            String id = selectedItem.collectionId;
            // A group item opens the category the injector finds for its collectionId.
            customizationPickerActivity.showCategory(((BaseInjector) registry).getCategory(id));
        }
    }
}
