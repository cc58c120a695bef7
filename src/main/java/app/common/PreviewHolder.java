package app.common;

import android.view.View;
import android.widget.ImageView;

/** The recommended row's large preview: the image, and the progress shown while it loads. */
public class PreviewHolder {
    public ImageView previewImage;
    public View progressView;

    /** The image has loaded: the progress goes. */
    public void onSuc() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
