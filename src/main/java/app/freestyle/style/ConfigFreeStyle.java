package app.freestyle.style;

import android.content.Context;

import com.midelor.freestyle.bean.FreeStyleItemBean;

/** A downloaded FreeStyle (its item from the style list): the apps on a ring, at its own count and scale. */
public class ConfigFreeStyle extends BaseFreeStyle {
    public final FreeStyleItemBean item;

    public ConfigFreeStyle(Context context, FreeStyleItemBean item) {
        super(context, 0);
        this.item = item;
    }
}
