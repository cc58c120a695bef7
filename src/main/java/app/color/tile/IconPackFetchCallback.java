/*
 * Handles the network response for the icon pack JSON. A failed request loads the manager's
 * default data. A successful one first saves the raw JSON under the key color_iconpack.json. Then,
 * if ZIP support is on and the parsed bean has a non-empty ZIP URL, it starts the ZIP download and
 * skips parsing. Otherwise the manager parses the JSON, and any exception on that path falls back
 * to the defaults.
 */
package app.color.tile;

import android.content.Context;
import android.util.Log;

import app.ads.CallbackRouter;
import com.android.wallpaper.util.IconAdapterBeanV2;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import customization.ClockFaceCallback;

public final class IconPackFetchCallback implements Request.Companion.NewCallback {
    public final ColorSectionManager manager;
    public final ClockFaceCallback callback;

    public IconPackFetchCallback(ColorSectionManager manager, CallbackRouter callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onFail2() {
        Log.e("IconPackManager", "Network request failed, using default data");
        this.manager.loadDefault(this.callback);
    }

    @Override
    public final void onSuccess(String jsonStr) {
        ClockFaceCallback callback = this.callback;
        ColorSectionManager manager = this.manager;

        try {
            Context context = manager.context;
            PrefUtils.Companion.saveString(context, "color_iconpack.json", jsonStr);

            if (manager.zipEnabled) {
                try {
                    IconAdapterBeanV2 bean = manager.gson.fromJson(jsonStr, IconAdapterBeanV2.class);
                    if (bean != null && bean.getZipUrl() != null && !bean.getZipUrl().isEmpty()) {
                        ColorSectionManager.startZipDownload(manager, manager.context, jsonStr, callback);
                        return;
                    }
                } catch (Exception ignored) {
                }
            }

            manager.parseConfig(jsonStr, callback);
        } catch (Exception e) {
            Log.e("IconPackManager", "Error parsing JSON", e);
            manager.loadDefault(callback);
        }
    }
}
