/*
 * Runs one background job chosen by kind. Kind 1 reads the saved ad configuration JSON from the
 * external cache into AdUtils.configJson, setting it under AdUtils.configLock. Any other kind does
 * nothing.
 */
package androidx.appcompat.app;

import android.content.Context;

import adconfig.AdUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's small background jobs under one name, chosen by kind. 1: reads the kept ad config,
 * da_cache/da_mix.json of the external cache, into AdUtils.configJson.
 */
public final class b_2 implements Runnable {
    public final Context context;
    public final int kind;

    public b_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                File cache = context.getExternalCacheDir();
                // getExternalCacheDir returns null when external storage is unavailable, and then
                // nothing is read.
                File file = cache == null ? null : new File(new File(cache, "da_cache"), "da_mix.json");
                try {
                    // A missing file leaves configJson as it was.
                    if (file != null && file.exists()) {
                        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                        synchronized (AdUtils.configLock) {
                            AdUtils.configJson = json;
                        }
                    }
                } catch (Exception e) {
                    // A failed read is only logged, so configJson keeps its earlier value.
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }
}
