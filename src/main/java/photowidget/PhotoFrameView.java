/*
 * Stacks an image above two text lines, and exposes a photo list and current path as public
 * fields. Nothing in this class fills photoPaths, sets currentPath or loads an image.
 */
package photowidget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** The photo widget: every 10 s one of photoPaths at random, with its month and name (tiles.DispatchRunnable 12). */
public class PhotoFrameView extends LinearLayout {
    public final ArrayList<String> photoPaths = new ArrayList<>();
    public String currentPath;
    public int imageSize;
    public final ImageView imageView;
    public final TextView dateView;
    public final TextView titleView;

    public PhotoFrameView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        dateView = new TextView(context);
        titleView = new TextView(context);
        // The order of the addView calls sets the top-to-bottom order: image, date, title.
        addView(imageView);
        addView(dateView);
        addView(titleView);
        // This is half the screen width in pixels, so a 1080-px-wide display gives 540. It is read
        // once, and a later rotation does not change it.
        imageSize = context.getResources().getDisplayMetrics().widthPixels / 2;
    }
}
