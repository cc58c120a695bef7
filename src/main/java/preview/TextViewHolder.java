package preview;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.android.wallpaper.util.TimeUtils$TimeTicker;

/** A preview's clock text: settings BackgroundTask 5 registers its TIME_TICK receiver once the page is resumed. */
public class TextViewHolder {
    public Context context;
    public Lifecycle lifecycle;
    /** The registered receiver, kept so it can be unregistered. */
    public TimeUtils$TimeTicker timeTicker;
}
