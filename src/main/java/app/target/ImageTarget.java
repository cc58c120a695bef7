package app.target;

import android.content.Context;
import android.view.View;

/** The view an image is shown in, with its context. */
public class ImageTarget {
    public final View view;
    public final Context context;

    public ImageTarget(View view) {
        this.view = view;
        this.context = view.getContext();
    }
}
