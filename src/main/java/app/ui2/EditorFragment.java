/*
 * Receives the loaded folder list, stores it on the activity and posts a TaskRunner with code 10
 * to the UI thread.
 */
package app.ui2;

import com.gallery.imageselector.ImageSelectorActivity;

import app.listener.TaskRunner;

import app.loader.ImageListListener;

import java.util.ArrayList;

public final class EditorFragment implements ImageListListener {
    public final ImageSelectorActivity activity;

    public EditorFragment(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }

    @Override
    public final void onImagesLoaded(ArrayList arrayList) {
        ImageSelectorActivity imageSelectorActivity = this.activity;
        // Assigned before the post, so the queued task sees the new list.
        imageSelectorActivity.folders = arrayList;
        imageSelectorActivity.runOnUiThread(new TaskRunner(this, 10));
    }
}
