/*
 * Keeps the image selector's selection lists in step with taps in the image grid, and stores
 * folder lists once images load.
 */
package app.ui2;

import com.bumptech.glide.x_2;
import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import app.loader.ImageListListener;

import java.util.ArrayList;

public final class SelectionCallback implements ImageListListener {
    public final ImageSelectorActivity activity;

    public SelectionCallback(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }

    @Override
    public final void onImagesLoaded(ArrayList arrayList) {
        ImageSelectorActivity imageSelectorActivity = this.activity;
        imageSelectorActivity.folders = arrayList;
        // folders is set before x_2 is posted to the UI thread.
        imageSelectorActivity.runOnUiThread(new x_2(this, 2));
    }

    public final void onSelectionChanged(Image image, boolean selected, int i) {
        ArrayList arrayList = ImageSelectorActivity.globalSelectedImages;
        ImageSelectorActivity imageSelectorActivity = this.activity;
        imageSelectorActivity.notifyImageChanged(i);
        // selectedImages, globalSelectedImages and cropItems grow together, so a crop item's index
        // matches its image's index.
        if (selected) {
            imageSelectorActivity.selectedImages.add(image);
            ImageSelectorActivity.globalSelectedImages.add(image);
            imageSelectorActivity.cropItems.add(new CropBitmapItem(image.path, image.uri));
        } else {
            // The index is taken before removal: with [A, B, C] and B unselected, index 1 drops
            // the crop item for B.
            int indexOf = imageSelectorActivity.selectedImages.indexOf(image);
            imageSelectorActivity.selectedImages.remove(image);
            ImageSelectorActivity.globalSelectedImages.remove(image);
            // An index of -1 (image not found), or one beyond the end of cropItems, skips the crop
            // removal.
            if (indexOf >= 0 && indexOf < imageSelectorActivity.cropItems.size()) {
                imageSelectorActivity.cropItems.remove(indexOf);
            }
            // Message 0 is posted only when the changed grid position is 0.
            if (i == 0) {
                imageSelectorActivity.handler.sendEmptyMessageDelayed(0, 100L);
            }
        }
        imageSelectorActivity.selectedAdapter.notifyDataSetChanged();
        imageSelectorActivity.selectedRecyclerView.setNestedScrollingEnabled(false);
        imageSelectorActivity.handler.sendEmptyMessageDelayed(1, 100L);
    }
}
