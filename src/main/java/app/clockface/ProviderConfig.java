/*
 * Looks up, once at construction, whether a system content provider is registered under a
 * configured authority and whether a configured package is installed as a system app. Both results
 * are final. items starts null and is filled later by a DispatchTask of kind 0.
 */
package app.clockface;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.text.TextUtils;

import com.welrovan.os14.R;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Resolves the configured content provider and checks whether the configured package is present.
 */
public final class ProviderConfig implements ProviderSource {
    /**
     * Static and shared by all instances; its single thread runs submitted tasks one at a time in
     * submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ProviderInfo provider;
    public final boolean installed;

    public final Context context;
    public List items;

    public ProviderConfig(Context context) {
        this.context = context;
        String authority = context.getString(R.string.background_provider_authority);
        // Null when the authority string is empty or no system provider matches it.
        provider = TextUtils.isEmpty(authority) ? null :
                context.getPackageManager().resolveContentProvider(authority,
                        PackageManager.MATCH_SYSTEM_ONLY);
        boolean providerInstalled = false;
        if (!TextUtils.isEmpty(context.getString(R.string.ClockPhotoActiviity))) {
            try {
                ApplicationInfo
                        appInfo = context.getPackageManager().getApplicationInfo(context.getString(R.string.ClockPhotoActiviity),
                        PackageManager.MATCH_SYSTEM_ONLY);
                // installed stays false when the package name is empty or the package is not found
                // among system apps.
                providerInstalled = appInfo != null;
            } catch (PackageManager.NameNotFoundException e) {
                // not found
            }
        }
        installed = providerInstalled;
    }
}
