/*
 * Builds ad units from the JSON config in AdUtils.configJson and indexes them by placement and by
 * pid. When a caller asks for an interstitial, rewarded or app-recommendation ad, it picks a unit
 * that is ready. getInstance returns a NullAdManager until the static initialized flag is true;
 * otherwise it returns or builds the shared instance. The constructor parses the config, rolls
 * over the daily counters, reads the request/show/click limits and starts preloading. Units that
 * are not ready when a getter or loadMissingAds scans them get load tasks posted on the
 * main-thread handler, spaced 2 seconds apart. Static fields and the "damixgg_pref" preferences
 * file hold the shared state.
 */
package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import adconfig.AdRecommendItem;
import adconfig.AdUtils;
import app.changeicon.RoleHolder;
import collections.ListUtils;
import app.prefs.SharedPrefsManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import util.MainExecutor;

import com.da.config.activity.AppRecommendActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager implements DefaultLifecycleObserver {
    public static boolean adEnabled = true;
    /**
     * Filled by the constructor from the context's application context, only while it is still
     * null.
     */
    public static Application application;
    /**
     * Main-looper handler created by every constructor call, replacing any earlier one; the
     * getters check it for null before posting delayed load tasks.
     */
    public static Handler handler;
    public static boolean adPaused = false;

    /**
     * Limits read in the constructor from ad_req_max, ad_show_max and ad_click_max, defaulting to
     * 200, 80 and 20 when the key is absent.
     */
    public static int adShowMax, adClickMax, adRequestMax;
    /**
     * Cached by getInstance only after a construction that did not throw.
     */
    public static AdManager instance;
    /**
     * getInstance only logs an error while this is false; it does not stop the call.
     */
    public static boolean initCalled = false;

    public static boolean adsActive = true;


    /**
     * Set as the last step of the constructor; until then getInstance hands back a NullAdManager.
     */
    public static boolean initialized;
    /**
     * preloadAds skips scheduling while loading is true and returns loaded as it stands at that
     * moment.
     */
    public static boolean loaded;
    public static boolean loading;


    /**
     * Placement name to its units in config order; showRewardAd reads reward_1 and reward_2 from
     * here, and an empty map makes the load methods parse the config again.
     */
    public final HashMap<String, ArrayList<BaseAd>> adsByPlace = new HashMap<>();
    /**
     * Holds the first unit seen for each pid; a later unit with the same pid is not stored here
     * but gets its nextAd pointed at that first one.
     */
    public final HashMap<String, BaseAd> adsByPid = new HashMap<>();
    /**
     * All accepted non-banner units, reordered by ad_priority_source after parsing; the getters
     * walk it front to back, so earlier entries win.
     */
    public final ArrayList<BaseAd> adList = new ArrayList<>();
    /**
     * "0" keeps config order; loadAdConfig overwrites it with ad_priority_source.
     */
    public String prioritySource = "0";
    public final LinkedList pendingQueue = new LinkedList();
    /**
     * Guards MobileAds.initialize so it runs at most once per instance.
     */
    public boolean mobileAdsInitialized;


    /**
     * Reads the int under key, adds one and writes it back through SharedPrefsManager; a null
     * context is ignored, and a missing key counts from 0, so the first call stores 1.
     */
    public static void incrementCounter(Context context, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreference = context.getSharedPreferences(
                "damixgg_pref", Activity.MODE_PRIVATE);
        int requestCount = sharedPreference.getInt(key, 0);
        requestCount++;
        SharedPrefsManager.getInstance(context).markAndPutInt(requestCount, "damixgg_pref", key);
    }

    public AdManager() {
    }

    /**
     * initialized is set last, so if any earlier step throws, getInstance catches it and keeps
     * returning NullAdManager without caching an instance.
     */
    public AdManager(Context context) {
        Context appContext;
        // Only the first instance fills the static application, and only when the application
        // context really is an Application.
        if (application == null && ((appContext = context.getApplicationContext()) instanceof Application)) {
            application = (Application) appContext;
        }
        //缓存的配置不存在或超过12小时则重新请求
        Context applicationContext = context.getApplicationContext();
        // -1 when never stored, so on a first run the age check below always exceeds 12 hours.
        long lastRequestTime = context.getSharedPreferences("damixgg_pref", Activity.MODE_PRIVATE).getLong("last_req_times", -1L);
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            File cacheDir = new File(externalCacheDir, "da_cache");
            // 43200000 ms is 12 hours; a missing da_mix.json or an older last request hands a task
            // to g.F. Without an external cache dir the check is skipped.
            if (!new File(cacheDir, "da_mix.json").exists() || System.currentTimeMillis() - lastRequestTime > 43200000L) {
                com.bumptech.glide.g.F(new androidx.profileinstaller.c_2(applicationContext, 1), null);
            }
        }

        handler = new Handler(Looper.getMainLooper());
        // Queues a BackgroundTask to run 5 seconds after construction.
        handler.postDelayed(new BackgroundTask(0), 5000);



        // Always empty in a fresh instance, so the config is parsed here; a JSON error is printed
        // and leaves the lists with whatever was added before it.
        if (adsByPlace.size() == 0) {
            try {
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        com.bumptech.glide.g.y0(context);
        SharedPreferences spf = context.getSharedPreferences("damixgg_pref", Activity.MODE_PRIVATE);
        //检查并统计前一天的数据
        int upload_current_day_old = spf.getInt("upload_current_day", 0);
        // Day of year, 1 to 366, compared with the stored day, where 0 means never stored; only
        // inequality is tested, so a year wrap from 365 to 1 also counts as a new day.
        int upload_current_day_new = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (0 == upload_current_day_old) {
            //如果是第一次运行需要将当前日期填充
            SharedPrefsManager.getInstance(context).markAndPutInt(upload_current_day_new, "damixgg_pref", "upload_current_day");
        } else if (upload_current_day_new != upload_current_day_old) {
            //在新的一天的时候，首先统计前一天的数据，然后清空,并记录当天的日期
            //统计广告成功填充数据
            String ad_req_filled_para = "" + spf.getInt("daily_req_ad_filled", 0);
            // Yesterday's counters are reported as strings, e.g. 37 filled requests become "37",
            // before being cleared below.
            com.bumptech.glide.f.C(context, "ad_req_filled_para", ad_req_filled_para);
            //统计广告没有填充的数据
            String ad_req_no_filled_para = "" + spf.getInt("daily_req_ad_no_filled", 0);
            com.bumptech.glide.f.C(context, "ad_req_no_filled_para", ad_req_no_filled_para);
            //统计广告显示的数据
            String ad_show_para = "" + spf.getInt("daily_show_ad", 0);
            com.bumptech.glide.f.C(context, "ad_show_para", ad_show_para);
            //统计广告点击的数据
            String ad_click_para = "" + spf.getInt("daily_click_ad", 0);
            com.bumptech.glide.f.C(context, "ad_click_para", ad_click_para);

            //清空数据，记录当前日期
            SharedPrefsManager prefsManager = SharedPrefsManager.getInstance(context);
            // These writes are grouped and then passed to applyPreferences; removing the four
            // daily keys makes them read as 0 through the getInt defaults on the new day.
            prefsManager.putInt(upload_current_day_new, "damixgg_pref", "upload_current_day");
            prefsManager.removeKey("damixgg_pref", "daily_click_ad");
            prefsManager.removeKey("damixgg_pref", "daily_show_ad");
            prefsManager.removeKey("damixgg_pref", "daily_req_ad_no_filled");
            prefsManager.removeKey("damixgg_pref", "daily_req_ad_filled");
            prefsManager.applyPreferences("damixgg_pref");
        }


        //获取允许加载广告的最大次数
        SharedPreferences reqPreferences = context.getSharedPreferences(
                "damixgg_pref", Activity.MODE_PRIVATE);
        // The contains check keeps 200 when the key is absent; a stored value is used as is,
        // including 0.
        if (reqPreferences.contains("ad_req_max")) {
            adRequestMax = reqPreferences.getInt("ad_req_max", 200);
        } else {
            adRequestMax = 200;
        }
        //获取允许显示广告的最大次数
        SharedPreferences showPreferences = context.getSharedPreferences(
                "damixgg_pref", Activity.MODE_PRIVATE);
        if (showPreferences.contains("ad_show_max")) {
            adShowMax = showPreferences.getInt("ad_show_max", 80);
        } else {
            adShowMax = 80;
        }

        //获取允许用户点击广告的最大次数
        SharedPreferences clickPreferences = context.getSharedPreferences(
                "damixgg_pref", Activity.MODE_PRIVATE);
        if (clickPreferences.contains("ad_click_max")) {
            adClickMax = clickPreferences.getInt("ad_click_max", 20);
        } else {
            adClickMax = 20;
        }
        // Preloading starts before initialized is set, using the units just parsed.
        preloadAds(context);
        initialized = true;
    }

    /**
     * When not already loading, hands a StartupTask to MainExecutor if called on the main looper,
     * otherwise runs it inline on the calling thread. Returns loaded immediately, so a scheduled
     * task's outcome is not reflected in this call's result.
     */
    public static boolean preloadAds(Context context) {
        if (!loading) {
            StartupTask task = new StartupTask(context, 0);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                MainExecutor.execute(task);
            } else {
                task.run();
            }
        }
        return loaded;
    }

    /**
     * Returns 0 for a null context or an absent key.
     */
    public static int getCounter(Context context, String key) {
        if (context == null) {
            return 0;
        }
        SharedPreferences sharedPreference = context.getSharedPreferences(
                "damixgg_pref", Activity.MODE_PRIVATE);
        return sharedPreference.getInt(key, 0);
    }

    /**
     * Never returns null: falls back to NullAdManager when not initialized or when construction
     * throws, and in that case instance stays null so a later call tries again.
     */
    public static AdManager getInstance(Context context) {
        if (!initCalled) {
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
        }
        AdManager adManager;
        if (!initialized) {
            adManager = new NullAdManager();
        } else if (instance != null) {
            adManager = instance;
        } else {
            try {
                adManager = new AdManager(context);
                instance = adManager;
            } catch (Exception e) {
                adManager = new NullAdManager();
            }
        }
        return adManager;
    }

    /**
     * 获取插屏广告
     */
    public BaseAd getInterstitialAd(Context context) {
        if (adList.size() == 0) {
            return null;
        }

        // The AdUtils.isAllowed gate returns null before any loads are scheduled.
        if (!AdUtils.isAllowed(context)) {
            return null;
        }

        int priority = 1;
        for (BaseAd unit : adList) {
            if (!TextUtils.equals(unit.type, "interstitial")
                    || !TextUtils.equals(unit.placement, "setting")) {
                continue;
            }

            if (!unit.isReady()) {
                if (handler != null) {
                    handler.postDelayed(new DispatchTask(0, unit, context), priority * 2000);
                }
                priority++;
                continue;
            }
            return unit;
        }
        return null;
    }

    /**
     * Same scan as getInterstitialAd, but for reward_interstitial units in any placement;
     * requireAllowed=false skips the AdUtils.isAllowed gate. Non-ready units get a PrepareUnitTask
     * in mode 1, spaced by 2 s.
     */
    public BaseAd getRewardInterstitialAd(Context context, boolean requireAllowed) {
        int priority = 1;
        if (this.adList.size() <= 0) {
            return null;
        }
        if (requireAllowed && !AdUtils.isAllowed(context)) {
            return null;
        }
        Iterator iterator = this.adList.iterator();
        while (iterator.hasNext()) {
            BaseAd baseAd = (BaseAd) iterator.next();
            if (!TextUtils.equals(baseAd.type, "reward_interstitial")) {
                continue;
            }
            if (!baseAd.isReady()) {
                Handler handler = AdManager.handler;
                if (handler != null) {
                    handler.postDelayed(new PrepareUnitTask(baseAd, context, 1), priority * 2000);
                }
                priority++;
                continue;
            }
            return baseAd;
        }
        return null;
    }


    /**
     * 获取可显示的广告
     */
    public BaseAd getShowableAd(Context context) {
        if (adList.size() > 0 && AdUtils.isAllowed(context)) {
            BaseAd fb = null;

            int priority = 1;
            for (int i = 0; i < adList.size(); i++) {
                BaseAd unit = adList.get(i);
                if (TextUtils.equals(unit.source, "zmob")) {
                    if (unit.isReady()) {
                        fb = unit;
                        continue;
                    } else if (handler != null) {
                        handler.postDelayed(new LoadUnitTask(unit, context, 0), 2000 * priority);
                    }
                } else if ((TextUtils.equals(unit.source, "admob") || TextUtils.equals(unit.source, "fb")) && TextUtils.equals(unit.type, "interstitial")) {
                    if (unit.isReady()) {
                        return unit;
                    } else if (handler != null) {
                        handler.postDelayed(new PrepareUnitTask(unit, context, 0), 2000 * priority);

                    }
                } else if (handler != null) {
                    handler.postDelayed(new PrepareUnitTask(unit, context, 0), 2000 * priority);
                }
                priority++;
            }
            //自家推荐广告按随机因子的概率返回
            if (fb != null) {
                // The recommendation unit is tried only when no network interstitial was ready.
                // With the default factor 20, nextInt(20)==0 gives a 1 in 20 chance; a factor of 0
                // or less never returns it.
                int factor = context.getSharedPreferences("damixgg_pref", Activity.MODE_PRIVATE).getInt("ad_ourapp_showout_ramdon_factor", 20);
                if (factor > 0 && new Random().nextInt(factor) == 0) {
                    return fb;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Reads the config string under configLock, then turns each entry of the placement array into
     * a unit and appends it to adList, adsByPid and adsByPlace. Every caller in this class only
     * calls it while adsByPlace is empty.
     */
    public final void loadAdConfig(Context context) throws JSONException {
        MainExecutor.execute(new androidx.appcompat.app.b_2(context, 1));

        String sJson;
        synchronized (AdUtils.configLock) {
            sJson = AdUtils.configJson;
        }
        // MobileAds is initialized even when the config later turns out empty, as long as
        // AdSlot.adsEnabled is true.
        if (!mobileAdsInitialized && AdSlot.adsEnabled) {
            MobileAds.initialize(context.getApplicationContext(), new InitStatusLogger());
            mobileAdsInitialized = true;
        }

        if (TextUtils.isEmpty(sJson)) {
            return;
        }

        JSONObject json = new JSONObject(sJson);
        //配置广告优先级针对各个广告源的
        prioritySource = json.optString("ad_priority_source");

        // Takes the first non-empty value among the keys vo, ads_v3, ads_v2 and ads; with none, no
        // units are built.
        String placements = json.optString("vo");
        if (TextUtils.isEmpty(placements)) {
            placements = json.optString("ads_v3");
        }
        if (TextUtils.isEmpty(placements)) {
            placements = json.optString("ads_v2");
        }
        if (TextUtils.isEmpty(placements)) {
            placements = json.optString("ads");
        }
        if (TextUtils.isEmpty(placements)) {
            return;
        }
        JSONArray adArray = new JSONArray(placements);

        for (int i = 0; i < adArray.length(); i++) {
            JSONObject adConfig = adArray.optJSONObject(i);
            if (adConfig != null) {
                String sAdPlace = adConfig.optString("ad_place");
                String sAdSource = adConfig.optString("ad_source");
                String sAdType = adConfig.optString("ad_type");
                String sPID1 = adConfig.optString("ad_pid");
                int nReserveType = adConfig.optInt("ad_req_tongyi", 1);
                String sPID2 = adConfig.optString("ad_pid_2");
                // admob ids arrive with underscores, which are turned into slashes, e.g. a_b_c
                // becomes a/b/c.
                if (TextUtils.equals(sAdSource, "admob")) {
                    sPID1 = sPID1.replace("_", "/");
                    sPID2 = sPID2.replace("_", "/");
                }

                BaseAd unit = null;
                // 我们的广告
                if (TextUtils.equals(sAdSource, "zmob")) {
                    RecommendUnit pRecommendUnit = new RecommendUnit();
                    pRecommendUnit.count = 0;
                    pRecommendUnit.items = new ArrayList<>();
                    pRecommendUnit.pid = sPID1;
                    try {
                        pRecommendUnit.count = Integer.parseInt(sPID1);
                        pRecommendUnit.source = sAdSource;
                        pRecommendUnit.placement = sAdPlace;
                        pRecommendUnit.type = sAdType;
                        unit = pRecommendUnit;
                    } catch (Exception ignore) {
                    }
                } else if (!TextUtils.isEmpty(sAdSource) && !TextUtils.isEmpty(sPID1)
                        && !TextUtils.isEmpty(sAdPlace) && !TextUtils.isEmpty(sAdType)
                        && !TextUtils.equals(sPID1, "0")) {
                    if (TextUtils.equals(sAdSource, "admob")) {
                        unit = new AdSlot();
                    } else if (TextUtils.equals(sAdSource, "fb")) {
                        unit = new FbAd();
                    }

                    if (unit != null) {
                        unit.pid = sPID1;
                        // The second pid is kept only when it is non-empty and not "0".
                        if (!TextUtils.isEmpty(sPID2) && !TextUtils.equals(sPID2, "0")) {
                            unit.adUnitId = sPID2;
                        }
                        unit.source = sAdSource;
                        unit.placement = sAdPlace;
                        unit.setType(sAdType);
                    }
                }

                // banner and native_banner units are never added to any list or map.
                if (unit != null && !TextUtils.equals(
                        "banner", unit.type)
                        && !TextUtils.equals("native_banner", unit.type)) {
                    String packageName = context.getPackageName();
                    // For these package names, fb units are skipped entirely.
                    if ((TextUtils.equals(packageName, "launcher.super.p.launcher")
                            || TextUtils.equals(packageName, "com.s9launcher.galaxy.launcher")
                            || TextUtils.equals(packageName, "com.s10launcher.galaxy.launcher")
                            || TextUtils.equals(packageName, "com.model.x.launcher")
                            || TextUtils.equals(packageName, "com.model.s10.launcher")
                            || TextUtils.equals(packageName, "com.model.creative.launcher")
                    ) && TextUtils.equals("fb", unit.source)) {
                        continue;
                    }

                    // 开屏广告只在主进程加载
                    if (TextUtils.equals("app_open", unit.type)) {
                        try {
                            int currentPid = android.os.Process.myPid();
                            ActivityManager acm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                            String appProcessName = "";
                            if (acm == null) {
                                appProcessName = context.getPackageName();
                            } else {
                                List<ActivityManager.RunningAppProcessInfo> pis = acm.getRunningAppProcesses();
                                if (pis != null) {
                                    for (ActivityManager.RunningAppProcessInfo process : pis) {
                                        if (process.pid == currentPid) {
                                            appProcessName = process.processName;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!TextUtils.equals(appProcessName, context.getPackageName())) {
                                continue;
                            }
                        } catch (Exception e) {
                        }
                    }

                    adList.add(unit);

                    // For a duplicate pid, the later unit links to the first through nextAd
                    // instead of replacing it in adsByPid.
                    BaseAd pBaseUnit = adsByPid.get(unit.pid);
                    if (pBaseUnit == null) {
                        adsByPid.put(unit.pid, unit);
                    } else {
                        unit.nextAd = pBaseUnit;
                    }

                    // Keyed by the raw ad_place string.
                    ArrayList unitList = adsByPlace.get(sAdPlace);
                    if (unitList == null) {
                        unitList = new ArrayList();
                        adsByPlace.put(sAdPlace, unitList);
                    }

                    unitList.add(unit);
                }
            }
        }

        // With one unit or none there is nothing to reorder.
        if (adList.size() > 1) {

            // "0" keeps config order, admob or fb sorts with UnitComparator, and admob_fb or
            // fb_admob interleave the two sources; any other value also leaves the order
            // unchanged.
            if (TextUtils.equals("0", prioritySource)) {
                return;
            } else if (TextUtils.equals("admob", prioritySource) || TextUtils.equals("fb", prioritySource)) {
                Collections.sort(adList, new UnitComparator(this));
            } else if (TextUtils.equals("admob_fb", prioritySource) ||
                    TextUtils.equals("fb_admob", prioritySource)) {

                boolean fromAdmobFirst = TextUtils.equals("admob_fb", prioritySource);
                ArrayList<BaseAd> admobSources = new ArrayList<>();
                ArrayList<BaseAd> fbSources = new ArrayList<>();
                ArrayList<BaseAd> otherSources = new ArrayList<>();
                //把这三种id分别放到数组里，然后添加到adList
                for (int i = 0; i < adList.size(); i++) {
                    BaseAd ad = adList.get(i);
                    if (TextUtils.equals("fb", ad.source)) {
                        fbSources.add(ad);
                    } else if (TextUtils.equals("admob", ad.source)) {
                        admobSources.add(ad);
                    } else {
                        otherSources.add(ad);

                    }
                }
                adList.clear();
                //按照优先级，循环添加到list里面
                int size = Math.max(admobSources.size(), fbSources.size());
                for (int i = 0; i < size; i++) {
                    if (fromAdmobFirst) {
                        if (i < admobSources.size()) {
                            adList.add(admobSources.get(i));
                        }
                        if (i < fbSources.size()) {
                            adList.add(fbSources.get(i));
                        }

                    } else {
                        if (i < fbSources.size()) {
                            adList.add(fbSources.get(i));
                        }

                        if (i < admobSources.size()) {
                            adList.add(admobSources.get(i));
                        }
                    }
                }
                adList.addAll(otherSources);

            }

        }
    }

    /**
     * 广告位显示广告
     */
    public void showAd(BaseAd pBaseUnit, Activity activity, ViewGroup adContainer) {
        if (pBaseUnit == null) {
            pBaseUnit = getShowableAd(activity);
        }
        if (pBaseUnit != null) {
            switch (pBaseUnit.source) {
                case "fb": {
                    if (TextUtils.equals("interstitial", pBaseUnit.type)) {
                        Object adObject = pBaseUnit.getAd();
                        if (adObject instanceof InterstitialAd) {
                            InterstitialAd interstitialAd = (InterstitialAd) adObject;
                            interstitialAd.show();
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                }
                case "admob": {
                    if ("interstitial".equals(pBaseUnit.type)) {
                        Object adObject = pBaseUnit.getAd();
                        if (adObject != null) {
                            // Admob interstitial units are taken to hold the Google interstitial
                            // object returned by getAd.
                            com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) adObject;
                            admobInterstitialAd.show(activity);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                }

                case "zmob": {
                    if (adContainer == null) {
                        return;
                    }

                    RecommendUnit unit = (RecommendUnit) pBaseUnit;
                    ArrayList<AdRecommendItem> items = unit.items;
                    // count caps the eligible items: with count 3 and 5 items, one of the first
                    // three is picked at random; a count of 0 or an empty item list shows nothing.
                    int count = Math.min(unit.count, items.size());
                    if (items.size() > 0 && count > 0) {
                        int pick = new Random().nextInt(count);
                        AdRecommendItem adItem;
                        if (pick < items.size()) {
                            adItem = items.get(pick);
                        } else {
                            adItem = items.get(0);
                        }
                        // An item without a package name is not launched and is not marked as
                        // shown.
                        if (TextUtils.isEmpty(adItem.packageName)) {
                            return;
                        }
                        Intent i = new Intent(activity, AppRecommendActivity.class);
                        // Started as a new task, with the chosen item passed in extra_data.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("extra_data", adItem);
                        activity.startActivity(i);
                    } else {
                        return;
                    }
                    break;
                }

                default:
                    return;
            }

            AdUtils.markShown(activity);
        }
    }

    /**
     * Tries only the first unit of reward_1, then the first unit of reward_2, and returns the
     * showAd result of whichever is ready. Returns false when adList is empty or neither first
     * unit is ready; later units in those placements are never tried.
     */
    public boolean showRewardAd(Activity activity, AdEventListener l) {
        if (ListUtils.isEmpty(adList)) {
            return false;
        }

        List<BaseAd> baseAds = adsByPlace.get("reward_1");
        if (ListUtils.isNotEmpty(baseAds)) {
            BaseAd baseAd = baseAds.get(0);
            if (baseAd.isReady()) {
                return baseAd.showAd(activity, l);
            }
        }

        List<BaseAd> baseAds2 = adsByPlace.get("reward_2");
        if (ListUtils.isNotEmpty(baseAds2)) {
            BaseAd baseAd = baseAds2.get(0);
            if (baseAd.isReady()) {
                return baseAd.showAd(activity, l);
            }
        }
        return false;
    }

    /**
     * Only AdSlot units are handled, and any other unit gives null. An AdSlot is returned even
     * when ads are disabled or no rewarded interstitial is loaded, so a non-null result does not
     * mean it was shown.
     */
    public BaseAd showRewardedInterstitial(BaseAd adUnit, Activity act, com.bumptech.glide.g l) {
        if (adUnit instanceof AdSlot) {
            AdSlot slot = (AdSlot) adUnit;
            if (AdSlot.adsEnabled) {
                RewardedInterstitialAd ad = slot.rewardedInterstitialAd;
                if (ad != null) {
                    slot.listener = l;
                    // The listener is stored and closeTime reset to -1 before show, so the
                    // RoleHolder callback sees fresh state.
                    slot.closeTime = -1;

                    ad.show(act, new RoleHolder(slot, l));
                }
            }
            return adUnit;
        }
        return null;
    }

    /**
     * Parses the config if still empty, then posts a LoadUnitTask in mode 1 for each non-ready
     * unit, the first immediately and the rest 2 s apart: with units [ready, not, not] the delays
     * are 0 and 2000 ms. It uses handler without a null check, so a constructor must have run
     * first.
     */
    public void loadMissingAds(Context context) {
        if (adsByPlace.isEmpty()) {
            try {
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ArrayList<BaseAd> adList = this.adList;
        if (adList.isEmpty()) {
            return;
        }

        int delay = 0;
        for (int i = 0; i < adList.size(); i++) {
            BaseAd unit = adList.get(i);
            if (!unit.isReady()) {
                handler.postDelayed(new LoadUnitTask(unit, context, 1), delay * 2000);
                delay++;
            }
        }
    }

    public void loadAtStartup(Context context) {
        if (adsByPlace.size() == 0) {
            try {
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SharedPreferences sp = context.getSharedPreferences("damixgg_pref", Activity.MODE_PRIVATE);

        // Startup loading is on by default; only a stored false under request_ad_at_startup_f
        // turns it off.
        boolean b = (sp.contains("request_ad_at_startup_f")) ? sp.getBoolean("request_ad_at_startup_f", true) : true;
        if (b) {
            loadMissingAds(context);
        }
    }
}
