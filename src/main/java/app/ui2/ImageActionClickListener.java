/*
 * Handles three image-selector buttons by type. Type 0 adds the previewed image to the selection.
 * Type 1 broadcasts a finish request and closes the activity. Any other type selects images in
 * list order up to the maximum.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

public final class ImageActionClickListener implements View.OnClickListener {
    public final ImageSelectorActivity activity;
    public final int type;

    public ImageActionClickListener(ImageSelectorActivity imageSelectorActivity, int i) {
        this.type = i;
        this.activity = imageSelectorActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ImageSelectorActivity imageSelectorActivity = this.activity;
                // The grid item at the preview position is refreshed before the image joins the
                // lists.
                imageSelectorActivity.notifyImageChanged(imageSelectorActivity.previewPosition);
                // The same image goes into selectedImages, into the global list and, as a new crop
                // item, into cropItems, which keeps the three lists aligned by index.
                imageSelectorActivity.selectedImages.add(imageSelectorActivity.previewImage);
                ImageSelectorActivity.globalSelectedImages.add(imageSelectorActivity.previewImage);
                imageSelectorActivity.cropItems.add(new CropBitmapItem(imageSelectorActivity.previewImage.path, imageSelectorActivity.previewImage.uri));
                imageSelectorActivity.selectedAdapter.notifyDataSetChanged();
                imageSelectorActivity.selectedRecyclerView.setNestedScrollingEnabled(false);
                // Message 1 is posted 100 ms later, and the preview is then hidden.
                imageSelectorActivity.handler.sendEmptyMessageDelayed(1, 100L);
                imageSelectorActivity.previewLayout.setVisibility(View.GONE);
                return;
            case 1:
                Intent intent = new Intent("finish_activity");
                ImageSelectorActivity imageSelectorActivity2 = this.activity;
                // setPackage limits the broadcast to receivers in this app's own package.
                imageSelectorActivity2.sendBroadcast(intent.setPackage(imageSelectorActivity2.getPackageName()));
                imageSelectorActivity2.finish();
                return;
            default:
                ImageSelectorActivity imageSelectorActivity3 = this.activity;
                ArrayList arrayList = imageSelectorActivity3.selectedImages;
                // Runs only when there is still room; with maxCount 9 and nine images already
                // selected, the click does nothing.
                if (arrayList != null && arrayList.size() < imageSelectorActivity3.maxCount) {
                    ArrayList arrayList2 = imageSelectorActivity3.images;
                    if (arrayList2 != null) {
                        for (int i = 0; i < imageSelectorActivity3.images.size(); i++) {
                            imageSelectorActivity3.imageAdapter.select((Image) imageSelectorActivity3.images.get(i));
                            // The stop test uses the adapter's own selection count, not the
                            // activity's list.
                            if (imageSelectorActivity3.imageAdapter.selectedImages.size() == imageSelectorActivity3.maxCount) {
                                break;
                            }
                        }
                        imageSelectorActivity3.imageAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
