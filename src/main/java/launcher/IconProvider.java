package launcher;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Finds the launcher's customization provider (authority "&lt;package&gt;.grid_control") and builds
 * the URIs of its keys ("list_options", "preview", "icon_decorator_name", ...).
 */
public final class IconProvider {
    public final Context context;
    public final ProviderInfo providerInfo;

    public IconProvider(Context context) {
        this.context = context;
        String authority = context.getPackageName() + ".grid_control";
        ProviderInfo info = TextUtils.isEmpty(authority) ? null
                : context.getPackageManager().resolveContentProvider(authority, 0);
        // A provider whose read permission is not granted counts as unavailable.
        if (info != null && !TextUtils.isEmpty(info.readPermission)
                && context.checkSelfPermission(info.readPermission) != PackageManager.PERMISSION_GRANTED) {
            info = null;
        }
        this.providerInfo = info;
    }

    public boolean isAvailable() {
        return providerInfo != null;
    }

    public Uri buildUri(String path) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(providerInfo.authority).appendPath(path).build();
    }
}
