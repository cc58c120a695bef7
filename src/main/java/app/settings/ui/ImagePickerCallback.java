/*
 * FileChangeListener decorator that forwards each callback to the wrapped listener. pickImage also
 * launches the system image picker through the holder's host.
 */
package app.settings.ui;

import android.content.Intent;

public final class ImagePickerCallback implements FileChangeListener {

    public final ListHolder activity;
    public final FileChangeListener callback;

    public ImagePickerCallback(ListHolder listholder, FileChangeListener filechangelistener) {
        activity = listholder;
        callback = filechangelistener;
    }

    @Override
    public final void onResult(boolean flag) {
        callback.onResult(flag);
    }

    @Override
    public final void pickImage() {
        callback.pickImage();
        ListHolder listholder = activity;
        listholder.getClass();
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // Request code 0 is the value the host's result handler receives with the chosen image.
        listholder.host.startActivityForResult(intent, 0);
    }
}
