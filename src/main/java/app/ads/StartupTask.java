/*
 * Runnable for startup jobs, chosen by kind. Kind 0 records whether the app came from a given
 * installer. Kind 1 refreshes the cached recommend data at most every 12 hours. Other kinds read
 * the current wallpaper info. AdManager flags and FileUtils' shared list and files are the state
 * these jobs change.
 */
package app.ads;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import app.config.AdConfig;
import app.loader.BitmapLoader;
import app.recommend.FileUtils;
import app.util.MainExecutor;
import app.util.WallpaperCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class StartupTask implements Runnable {
    public final Context context;
    public final int kind;

    public StartupTask(Context application, int kind) {
        this.kind = kind;
        this.context = application;
    }

    @Override
    public final void run() {
        Context application = context;
        switch (kind) {
            // loaded is true only when the installer package name equals the fixed string. If the
            // lookup throws, loaded keeps its old value.
            case 0:
                try {
                    AdManager.loaded = TextUtils.equals(
                            application.getPackageManager().getInstallerPackageName(application.getPackageName()),
                            "com.android.vending"
                    );
                } catch (Exception ignore) {
                    // ignored
                } finally {
                    // Set in finally, so loading becomes true even when the installer lookup
                    // fails.
                    AdManager.loading = true;
                }
                return;
            case 1: {
                HashMap configs = AdConfig.configs;
                refreshRecommendData(application, application.getApplicationContext());
                return;
            }
            default:
                try {
                    // Errors such as a missing wallpaper service are dropped.
                    WallpaperManager.getInstance(application).getWallpaperInfo();
                    HashSet entries = WallpaperCache.entries;
                } catch (Exception ignore) {
                    // ignored
                }
                return;
        }
    }

    // Requests fresh recommend data at most every 12 hours, or when the cached file is missing.
    private static void refreshRecommendData(final Context context, final Context applicationContext) {
        SharedPreferences da_dt_sdk_cfg;
        try {
            da_dt_sdk_cfg = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // -1 means no request was recorded. The elapsed time is then larger than 12 hours, so a
        // refresh is always tried.
        long req = da_dt_sdk_cfg.getLong("last_req_times", -1);
        // Without an external cache dir the method does nothing, even when data was never fetched.
        File es = context.getExternalCacheDir();
        if (es != null) {
            final File cache = new File(es, "da_cache");
            File json = new File(cache, "recommend_data.json");
            // 12 * 3600 * 1000 is 43,200,000 ms. An elapsed time of exactly 43,200,000 fails this
            // strict check, though the check below would pass it.
            if (!json.exists() || System.currentTimeMillis() - req > 12 * 3600 * 1000) {
                if (!TextUtils.isEmpty("https://config.example/personal/config.php")) {
                    // Reads the same preferences file again through the application context, so a
                    // fresh timestamp is used for the second check.
                    SharedPreferences PREF = applicationContext.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
                    long now = System.currentTimeMillis();
                    long lastRequestTime = PREF.getLong("last_req_times", -1);
                    // This check also passes when the file is missing, whatever the age of the
                    // last stored request.
                    if (!json.exists() || now - lastRequestTime >= 12 * 3600 * 1000) {
                        try {
                            Bundle data = new Bundle();

                            String GAID = BitmapLoader.getAdvertisingId(applicationContext);

                            // The request bundle holds fixed application and placement values, an
                            // empty app name and the advertising id.
                            data.putString("application", "appName");
                            data.putString("app_name", "");
                            data.putString("placement_id", "recommend");
                            data.putString("gaid", GAID);

                            byte[] bytes = com.bumptech.glide.e_2.q(data);

                            String param = null;
                            if (bytes != null) {
                                param = com.bumptech.glide.d_2.k(bytes);
                            }

                            // An empty response or "[]" leaves last_req_times unchanged, so the
                            // next call tries again instead of waiting 12 hours.
                            if (!TextUtils.isEmpty(param) && !TextUtils.equals("[]", param)) {
                                String res = FileUtils.parseRecommendData(applicationContext, param);
                                // commit writes synchronously. The new time is stored and the old
                                // recents and recommend_data entries are removed before the parsed
                                // data is saved.
                                PREF.edit()
                                        .putLong("last_req_times", now)
                                        .remove("recents")
                                        .remove("recommend_data")
                                        .commit();
                                FileUtils.saveRecommendData(applicationContext, res);
                            }

                            // Scheduled after every attempt, whether or not new data was saved.
                            // Any exception from the steps above is printed and skips this.
                            MainExecutor.execute(new androidx.appcompat.app.a_2(applicationContext, 1));
                            ArrayList recommendList = FileUtils.recommendList;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
