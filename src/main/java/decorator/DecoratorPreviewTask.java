package decorator;

import android.content.ContentResolver;
import android.content.Context;

import app.customization.IconOptionLoader;

/**
 * What TaskRunner 1 needs to copy the chosen icon decorator into the preview: the context, its content resolver and
 * the option loader whose uriHelper builds the provider's addresses.
 */
public final class DecoratorPreviewTask {
    public final Context context;
    public final ContentResolver contentResolver;
    public final IconOptionLoader provider;

    public DecoratorPreviewTask(Context context, IconOptionLoader provider) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
        this.provider = provider;
    }
}
