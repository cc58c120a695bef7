package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    /**
     * Image first, then text. The 0 means no observable fields are tracked.
     */
    public ImageTextBinding2(Object obj, View view, ImageView imageView2, TextView textView2) {
        super(obj, view, 0);
        this.imageView = imageView2;
        this.textView = textView2;
    }
}
