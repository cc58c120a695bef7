/*
 * Handles the preview's dismiss button (type 0) and the confirm button (any other type). The
 * confirm button either confirms the selection or shows a toast saying how many images are needed.
 */
package app.ui2;

import android.content.res.Resources;
import android.view.View;

import com.gallery.imageselector.ImageSelectorActivity;

import app.calendar.FileUtils;

import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener {
    public final ImageSelectorActivity activity;
    public final int type;

    public SelectionClickListener(ImageSelectorActivity imageSelectorActivity, int i) {
        this.type = i;
        this.activity = imageSelectorActivity;
    }

    @Override
    public final void onClick(View view) {
        String string;
        switch (this.type) {
            case 0:
                ImageSelectorActivity imageSelectorActivity = this.activity;
                imageSelectorActivity.previewLayout.setVisibility(View.GONE);
                // Hiding the preview also drops the previewed image from the adapter's selection.
                imageSelectorActivity.imageAdapter.selectedImages.remove(imageSelectorActivity.previewImage);
                return;
            default:
                ImageSelectorActivity imageSelectorActivity2 = this.activity;
                ArrayList arrayList = imageSelectorActivity2.selectedImages;
                // With exactCount, size must equal maxCount; otherwise one image is enough. A null
                // list always goes to the toast.
                if (arrayList != null && ((imageSelectorActivity2.exactCount && arrayList.size() == imageSelectorActivity2.maxCount) || (!imageSelectorActivity2.exactCount && imageSelectorActivity2.selectedImages.size() >= 1))) {
                    imageSelectorActivity2.confirmSelection();
                    return;
                }
                // The message depends on the settings: maxCount 1 uses its own text, and
                // exactCount formats maxCount into the text (for example 3 for a three-image
                // request with two chosen). Otherwise a general text is shown.
                if (imageSelectorActivity2.maxCount == 1) {
                    string = imageSelectorActivity2.getResources().getString(2131953804);
                } else if (imageSelectorActivity2.exactCount) {
                    string = imageSelectorActivity2.getResources().getString(2131953805, Integer.valueOf(imageSelectorActivity2.maxCount));
                } else {
                    string = imageSelectorActivity2.getResources().getString(2131953803);
                }
                FileUtils.makeToast(imageSelectorActivity2, 0, string).show();
                return;
        }
    }
}
