/*
 * Handles broadcasts for many unrelated screens through one BroadcastReceiver whose behavior is
 * fixed by the event code given at construction. Each code casts the owner to a different type and
 * updates it. Updates include refreshing theme and icon-pack tabs, reloading local wallpapers,
 * syncing power-save and Wi-Fi indicators, pushing parallax settings into a live-wallpaper
 * renderer and merging feedback items. Others schedule background work, sync a live-effect editor,
 * and drive a control-center panel's volume, silent switch, closing and state tips. Whoever
 * registers the receiver must pair each code with an owner of the matching type, or the cast
 * throws when a broadcast arrives. Most branches check the intent action first and ignore any
 * other action.
 */
package app.handlers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;

import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.edit.LiveEffectContainerView;
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView;

import common.FileCopier;
import powersave.PowerSaveHolder;
import wifitile.WifiIconHolder;
import app.render.EffectRenderer;
import app.render.RenderItem;
import livewallpaper.LiveWallpaperHolder;
import app.connectivity.BackgroundWorker;
import effectlist.LiveEffectAdapter;
import app.feedback.TimestampedItem;
import app.parallax.ParallaxEffect;
import wifistate.WifiStateController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class MultiEventReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive: codes 0 through 9 each have their own branch, and every
     * other value falls to the control-center default.
     */
    public final int event;
    /**
     * The owner's runtime type must match the event code; for code 7 it is a WeakReference to the
     * controller rather than the controller itself.
     */
    public Object owner;

    /**
     * This form selects code 7 and leaves owner null, so owner must be assigned before the first
     * non-null intent arrives.
     */
    public MultiEventReceiver(){
        this.event = 7;
    }
    public MultiEventReceiver(Object object, int event){
        this.event = event;
        this.owner = object;
    }

    @Override
    public final void onReceive(Context context, Intent intent){
        ParallaxEffect parallaxEffect=null;
        switch (this.event){
            case 0:
                String action = intent.getAction();

                MineTabActivity mineTabActivity = (MineTabActivity) this.owner;
                // The refreshing flag is true only while the two onRefresh calls run, and is reset
                // right after them.
                if (TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme") || TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")) {
                    mineTabActivity.refreshing = true;
                    if (mineTabActivity.themeTabView != null) {
                        mineTabActivity.themeTabView.onRefresh();
                    }
                    if (mineTabActivity.iconPackView != null) {
                        mineTabActivity.iconPackView.onRefresh();
                    }
                    mineTabActivity.refreshing = false;
                } else if (TextUtils.equals(action, "action_download_and_apply_theme")) {
                    // A missing package extra leaves all state unchanged. Otherwise the package is
                    // stored first, so the icon pack view below reads the new value from the
                    // activity field.
                    String stringExtra = intent.getStringExtra("extra_theme_package_name");
                    if (stringExtra != null) {
                        mineTabActivity.appliedThemePackage = stringExtra;
                        TabView  tabView = mineTabActivity.themeTabView;
                        if (tabView != null) {
                            tabView.onPageChanged(stringExtra);
                            mineTabActivity.themeTabView.onRefresh();
                        }
                        MineIconPackView mineIconPackView = mineTabActivity.iconPackView;
                        if (mineIconPackView != null) {
                            mineIconPackView.onPageChanged(mineTabActivity.appliedThemePackage);
                            mineTabActivity.iconPackView.onRefresh();
                        }
                    }
                } else if (TextUtils.equals(action, "action_mine_data_change")) {
                    // The wallpaper data extra is passed to e_2.U before the wallpaper list
                    // refreshes; the favorite branch below passes its extra on with no refresh.
                    com.bumptech.glide.e_2.U(mineTabActivity, intent.getStringExtra("extra_wallpaper_data"), false);
                    MineWallpaperRecyclerView mineWallpaperRecyclerView = mineTabActivity.wallpaperRecyclerView;
                    if (mineWallpaperRecyclerView != null) {
                        mineWallpaperRecyclerView.refresh();
                    }
                } else if (TextUtils.equals(action, "action_favorite_data_change")) {
                    com.bumptech.glide.e_2.S(mineTabActivity, intent.getStringExtra("extra_wallpaper_data"), false);
                }
                return;
            case 1:
                // Intents not limited to this app's package are ignored; matching ones only read
                // the static initialValue.
                boolean samePackage = TextUtils.equals(intent.getPackage(), ((ThemeDownloadActivity) this.owner).getPackageName());
                if (!samePackage) {
                    return;
                }
                int initial = ThemeDownloadActivity.initialValue;
                return;
            // This branch runs once: after reloading the list and redrawing it, it unregisters the
            // receiver stored in the view and clears that field, so later broadcasts do not reach
            // the view.
            case 2:
                ((WallpaperLocalView) this.owner).loadWallpapers();
                ((WallpaperLocalView) this.owner).adapter.notifyDataSetChanged();
                ((WallpaperLocalView) this.owner).context.unregisterReceiver(((WallpaperLocalView) this.owner).receiver);
                ((WallpaperLocalView) this.owner).receiver = null;
                return;
            case 3:
                if (TextUtils.equals(intent.getAction(), "android.os.action.POWER_SAVE_MODE_CHANGED")) {
                    PowerSaveHolder powerSaveHolder = (PowerSaveHolder) this.owner;
                    if (powerSaveHolder.sectionView != null) {
                        // The section is enabled only while power-save mode is off.
                        powerSaveHolder.sectionView.setEnabled(!powerSaveHolder.powerManager.isPowerSaveMode());
                    }
                    return;
                }
                return;
            case 4:
                // A null intent is ignored before its action is read.
                if (intent != null) {
                    if (!TextUtils.equals(intent.getAction(), "android.net.wifi.WIFI_STATE_CHANGED")) {
                        return;
                    }
                    WifiIconHolder wifiIconHolder = (WifiIconHolder) this.owner;
                    // Wi-Fi state 3 is WifiManager.WIFI_STATE_ENABLED. Every other state,
                    // including enabling, disabling and unknown, counts as off.
                    boolean wifiEnabled = wifiIconHolder.wifiManager.getWifiState() == 3;
                    if (wifiEnabled) {
                        if (!wifiEnabled) {
                            return;
                        }
                        // Index 1 of the icon array is the icon shown when enabled and index 0 is
                        // used otherwise, so the array needs at least two entries.
                        wifiIconHolder.iconView.setImageResource(wifiIconHolder.iconResIds[1]);
                        return;
                    }
                    wifiIconHolder.iconView.setImageResource(wifiIconHolder.iconResIds[0]);
                    return;
                }
                return;
            case 5:
                String liveAction = intent.getAction();
                // Both actions read the X and Y sensitivities, defaulting to 0.5 when never
                // stored. Only this item-change action also rebuilds the item list and reloads the
                // renderer.
                if (TextUtils.equals(liveAction, "action_changed_live_wallpaper_items")) {
                    // Without a renderer the broadcast is dropped and nothing is kept for later.
                    if (((LiveWallpaperHolder) this.owner).renderer != null) {
                        // The stored wallpaper key and type (default 0) are passed to g.z to build
                        // the new item list.
                        String wallpaperKey = com.bumptech.glide.e_2.x(((LiveWallpaperHolder) this.owner).context);
                        int wallpaperType = com.bumptech.glide.e_2.r(((LiveWallpaperHolder) this.owner).context).getInt("pref_live_wallpaper_type", 0);
                        ArrayList wallpaperItems = com.bumptech.glide.g.z(((LiveWallpaperHolder) this.owner).context, wallpaperType, wallpaperKey);
                        float sensitivityX = com.bumptech.glide.e_2.r(((LiveWallpaperHolder) this.owner).context).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
                        float sensitivityY = com.bumptech.glide.e_2.r(((LiveWallpaperHolder) this.owner).context).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
                        ((LiveWallpaperHolder) this.owner).renderer.parallaxSensitivity = sensitivityX;
                        // Finds the first item whose effect is a ParallaxEffect. Each non-matching
                        // item resets the variable, so it ends null when no item matches. For
                        // effects [plain, parallax A, parallax B] the loop stops at A, and B is
                        // not updated.
                        if (((LiveWallpaperHolder) this.owner).renderer.items != null) {
                            Iterator<RenderItem> iterator = ((LiveWallpaperHolder) this.owner).renderer.items.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                EffectRenderer effect = iterator.next().effect;
                                if (effect instanceof ParallaxEffect) {
                                    parallaxEffect = (ParallaxEffect) effect;
                                } else {
                                    parallaxEffect = null;
                                }
                                if (parallaxEffect != null) {
                                    break;
                                }
                            }
                        } else {
                            parallaxEffect = null;
                        }
                        // The X value goes both to the renderer and to the first parallax effect,
                        // if one exists.
                        if (parallaxEffect != null) {
                            parallaxEffect.sensitivity = sensitivityX;
                        }
                        ((LiveWallpaperHolder) this.owner).renderer.sensitivityY = sensitivityY;
                        if (((LiveWallpaperHolder) this.owner).renderer.items != null) {
                            Iterator<RenderItem> iterator = ((LiveWallpaperHolder) this.owner).renderer.items.iterator();
                            // The same search runs again over the same list to apply the Y value.
                            parallaxEffect = null;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                EffectRenderer effect = iterator.next().effect;
                                if (effect instanceof ParallaxEffect) {
                                    parallaxEffect = (ParallaxEffect) effect;
                                } else {
                                    parallaxEffect = null;
                                }
                                if (parallaxEffect != null) {
                                    break;
                                }
                            }
                        } else {
                            parallaxEffect = null;
                        }
                        if (parallaxEffect != null) {
                            parallaxEffect.sensitivityY = sensitivityY;
                        }
                        ((LiveWallpaperHolder) this.owner).renderer.wallpaperItems = wallpaperItems;
                        ((LiveWallpaperHolder) this.owner).renderer.reload();
                        // reload runs only after the new item list and both sensitivities have
                        // been assigned.
                        return;
                    }
                    return;
                } else if (TextUtils.equals(liveAction, "action_parallax_sensitivity_change")) {
                    if (((LiveWallpaperHolder) this.owner).renderer != null) {
                        float sensitivityX = com.bumptech.glide.e_2.r(((LiveWallpaperHolder) this.owner).context).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
                        float sensitivityY = com.bumptech.glide.e_2.r(((LiveWallpaperHolder) this.owner).context).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
                        ((LiveWallpaperHolder) this.owner).renderer.parallaxSensitivity = sensitivityX;
                        if (((LiveWallpaperHolder) this.owner).renderer.items != null) {
                            Iterator<RenderItem> iterator = ((LiveWallpaperHolder) this.owner).renderer.items.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                EffectRenderer effect = iterator.next().effect;
                                if (effect instanceof ParallaxEffect) {
                                    parallaxEffect = (ParallaxEffect) effect;
                                } else {
                                    parallaxEffect = null;
                                }
                                if (parallaxEffect != null) {
                                    break;
                                }
                            }
                        } else {
                            parallaxEffect = null;
                        }
                        if (parallaxEffect != null) {
                            parallaxEffect.sensitivity = sensitivityX;
                        }
                        ((LiveWallpaperHolder) this.owner).renderer.sensitivityY = sensitivityY;
                        // When items is null here, the variable still holds null from the first
                        // pass, so no effect is touched.
                        if (((LiveWallpaperHolder) this.owner).renderer.items != null) {
                            Iterator<RenderItem> iterator = ((LiveWallpaperHolder) this.owner).renderer.items.iterator();
                            parallaxEffect = null;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                EffectRenderer effect = iterator.next().effect;
                                if (effect instanceof ParallaxEffect) {
                                    parallaxEffect = (ParallaxEffect) effect;
                                } else {
                                    parallaxEffect = null;
                                }
                                if (parallaxEffect != null) {
                                    break;
                                }
                            }
                        }
                        if (parallaxEffect != null) {
                            parallaxEffect.sensitivityY = sensitivityY;
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 6:
                if (TextUtils.equals(intent.getAction(), GetFeedBackService.ACTION_FEEDBACK)) {
                    String feedbackData = intent.getStringExtra("data");
                    // An empty or missing data extra is ignored.
                    if (!TextUtils.isEmpty(feedbackData)) {
                        MainActivity mainActivity = (MainActivity) this.owner;
                        // Parsed items are inserted at the front, ahead of those already in the
                        // list.
                        mainActivity.feedbackList.addAll(0, com.bumptech.glide.g.p0(feedbackData));
                        if (!mainActivity.feedbackList.isEmpty()) {
                            // The newest timestamp in the whole list, not just the new items, is
                            // committed under "time"; for times 120, 450 and 300 it stores 450.
                            // Because the maximum starts from 0, a list holding only non-positive
                            // times stores 0.
                            long latestTime = 0;
                            Iterator<TimestampedItem> iterator = mainActivity.feedbackList.iterator();
                            while (iterator.hasNext()) {
                                long time = iterator.next().time;
                                if (latestTime < time) {
                                    latestTime = time;
                                }
                            }
                            mainActivity.editor.putLong("time", latestTime).commit();
                        }
                        // The adapter is notified whenever the extra is non-empty, even if parsing
                        // added nothing.
                        mainActivity.adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                if (intent != null) {
                    // The owner is held weakly; once the controller has been collected, the
                    // broadcast is ignored.
                    WifiStateController wifiStateController = (WifiStateController) ((WeakReference<WifiStateController>) this.owner).get();
                    if (wifiStateController != null) {
                        if (!TextUtils.equals(intent.getAction(), "android.net.wifi.WIFI_STATE_CHANGED")) {
                            return;
                        }
                        // This uses the same mapping as code 4: state 3 reports 1 and any other
                        // state reports 0.
                        boolean wifiEnabled = wifiStateController.wifiManager.getWifiState() == 3;
                        if (wifiEnabled) {
                            if (!wifiEnabled) {
                                return;
                            }
                            wifiStateController.updateWifiState(1);
                            return;
                        }
                        wifiStateController.updateWifiState(0);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                int taskType = 8;
                BackgroundWorker backgroundWorker = (BackgroundWorker) this.owner;
                // Every broadcast, whatever its action, hands a new task built from the worker and
                // the value 8 to the shared static executor. onReceive returns without waiting for
                // it.
                BackgroundWorker.executor.execute(new com.bumptech.glide.x_2(backgroundWorker, taskType));
                return;
            case 9:
                if (TextUtils.equals(intent.getAction(), "action_change_live_effect_item")) {
                    // The effect item arrives as a Parcelable under "extra_rgb_light_item";
                    // without one the broadcast is ignored.
                    LiveEffectItem liveEffectItem = (LiveEffectItem) intent.getParcelableExtra("extra_rgb_light_item");
                    if (liveEffectItem != null) {
                        ((EditActivity) this.owner).effectContainer.applyItem(liveEffectItem, ((EditActivity) this.owner).effectContainer.currentIndex);
                        // The item is applied at the container's current index, then the container
                        // view tagged with that same index is looked up. Each view's tag must be
                        // an Integer, or the cast throws.
                        Iterator<LiveEffectContainerView> iterator = ((EditActivity) this.owner).effectContainer.containerViews.iterator();
                        LiveEffectContainerView matchedView = null;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            LiveEffectContainerView view = iterator.next();
                            if (((Integer) view.getTag()).intValue() == ((EditActivity) this.owner).effectContainer.currentIndex) {
                                matchedView = view;
                                break;
                            }
                        }
                        if (matchedView != null) {
                            String itemName = liveEffectItem.getEffectName();
                            LiveEffectAdapter liveEffectAdapter = matchedView.adapter;
                            // The adapter is notified only when the selected name actually
                            // changes, so an identical selection causes no redraw.
                            if (!TextUtils.equals(liveEffectAdapter.selectedName, itemName)) {
                                liveEffectAdapter.selectedName = itemName;
                                liveEffectAdapter.notifyDataSetChanged();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                String panelAction = intent.getAction();
                // The reason extra is read for every action but matters only for
                // CLOSE_SYSTEM_DIALOGS.
                String reason = intent.getStringExtra("reason");
                // Each slider and icon is refreshed from FileCopier.getVolumeLevel times 100,
                // divided by 255 with integer division; a level of 128 gives 12800 / 255 = 50. The
                // values 3, 4 and 5 equal AudioManager's STREAM_MUSIC, STREAM_ALARM and
                // STREAM_NOTIFICATION constants.
                if (TextUtils.equals(panelAction, "VOLUME_CHANGE")) {
                    NotificationManager notificationManager = (NotificationManager) ((ControlCenterPanel) this.owner).appContext.getSystemService("notification");
                    AudioManager audioManager = (AudioManager) ((ControlCenterPanel) this.owner).appContext.getSystemService("audio");
                    ((ControlCenterPanel) this.owner).volumeSlider.setValue((FileCopier.getVolumeLevel(((ControlCenterPanel) this.owner).getContext(), 4) * 100) / 255);
                    ((ControlCenterPanel) this.owner).volumeSeekBar.setProgress(FileCopier.getLevel(((ControlCenterPanel) this.owner).getContext()));
                    ((ControlCenterPanel) this.owner).alarmSlider.setValue((FileCopier.getVolumeLevel(((ControlCenterPanel) this.owner).getContext(), 4) * 100) / 255);
                    ControlCenterPanel alarmVolumePanel = (ControlCenterPanel) this.owner;
                    alarmVolumePanel.updateVolumeIcon(alarmVolumePanel.alarmIcon, (FileCopier.getVolumeLevel(alarmVolumePanel.getContext(), 4) * 100) / 255);
                    ((ControlCenterPanel) this.owner).musicSlider.setValue((FileCopier.getVolumeLevel(((ControlCenterPanel) this.owner).getContext(), 3) * 100) / 255);
                    ControlCenterPanel musicVolumePanel = (ControlCenterPanel) this.owner;
                    musicVolumePanel.updateVolumeIcon(musicVolumePanel.musicIcon, (FileCopier.getVolumeLevel(musicVolumePanel.getContext(), 3) * 100) / 255);
                    ((ControlCenterPanel) this.owner).notificationSlider.setValue((FileCopier.getVolumeLevel(((ControlCenterPanel) this.owner).getContext(), 5) * 100) / 255);
                    ControlCenterPanel notificationVolumePanel = (ControlCenterPanel) this.owner;
                    notificationVolumePanel.updateVolumeIcon(notificationVolumePanel.notificationIcon, (FileCopier.getVolumeLevel(notificationVolumePanel.getContext(), 5) * 100) / 255);
                    // The silent switch is synced only on API 24 or newer and only when
                    // notification policy access is granted; otherwise the switch is left as it
                    // is.
                    if (Build.VERSION.SDK_INT < 24 || !notificationManager.isNotificationPolicyAccessGranted()) {
                        return;
                    }
                    // Ringer mode 0 is AudioManager.RINGER_MODE_SILENT, which checks the switch;
                    // vibrate and normal modes uncheck it.
                    if (audioManager.getRingerMode() != 0) {
                        ((ControlCenterPanel) this.owner).silentSwitch.setChecked(false);
                        return;
                    } else {
                        ((ControlCenterPanel) this.owner).silentSwitch.setChecked(true);
                        return;
                    }
                } else if (!TextUtils.equals(panelAction, "android.media.RINGER_MODE_CHANGED")) {
                    // The close action is prefixed with this app's package name. Any exception
                    // thrown while closing is caught and ignored.
                    if (TextUtils.equals(panelAction, context.getPackageName() + ".close_control_center_panel")) {
                        try {
                            ControlCenterPanel panel = (ControlCenterPanel) this.owner;
                            Class panelClass = ControlCenterPanel.reflectedClass;
                            // Closing through the app's own action passes true; the home and
                            // recent-apps path below passes false.
                            panel.close(true);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    } else if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(panelAction) && ("homekey".equals(reason) || "recentapps".equals(reason))) {
                        ControlCenterPanel panel = (ControlCenterPanel) this.owner;
                        Class panelClass = ControlCenterPanel.reflectedClass;
                        panel.close(false);
                        return;
                    } else if (TextUtils.equals(panelAction, context.getPackageName() + ".state_change")) {
                        // Senders must include the type extra, since it is compared with equals
                        // directly; a missing state extra reads as 0.
                        String stateType = intent.getStringExtra("type");
                        int intExtra = intent.getIntExtra("state", 0);
                        // Each of lock, bluetooth and wifi maps state 0 to one tip string and any
                        // other state to another; an unknown type shows no tip.
                        if (stateType.equals("lock")) {
                            if (intExtra == 0) {
                                ControlCenterPanel panel = (ControlCenterPanel) this.owner;
                                Class panelClass = ControlCenterPanel.reflectedClass;
                                panel.showStateTip(2131951619, true);
                                return;
                            }
                            ControlCenterPanel panel = (ControlCenterPanel) this.owner;
                            Class panelClass = ControlCenterPanel.reflectedClass;
                            panel.showStateTip(2131951618, true);
                            return;
                        } else if (stateType.equals("bluetooth")) {
                            if (intExtra == 0) {
                                ControlCenterPanel panel = (ControlCenterPanel) this.owner;
                                Class panelClass = ControlCenterPanel.reflectedClass;
                                panel.showStateTip(2131951616, true);
                                return;
                            }
                            ControlCenterPanel panel = (ControlCenterPanel) this.owner;
                            Class panelClass = ControlCenterPanel.reflectedClass;
                            panel.showStateTip(2131951617, true);
                            return;
                        } else if (!stateType.equals("wifi")) {
                            return;
                        } else {
                            if (intExtra == 0) {
                                ControlCenterPanel panel = (ControlCenterPanel) this.owner;
                                Class panelClass = ControlCenterPanel.reflectedClass;
                                panel.showStateTip(2131951622, true);
                                return;
                            }
                            ControlCenterPanel panel = (ControlCenterPanel) this.owner;
                            Class panelClass = ControlCenterPanel.reflectedClass;
                            panel.showStateTip(2131951623, true);
                            return;
                        }
                    } else if (TextUtils.equals(panelAction, "action_change_control_center_background")) {
                        ((ControlCenterPanel) this.owner).updateBackground();
                        return;
                    } else {
                        return;
                    }
                } else {
                    // A ringer-mode change runs only the silent-switch sync from the volume
                    // branch, behind the same API-level and policy-access check.
                    NotificationManager notificationManager = (NotificationManager) ((ControlCenterPanel) this.owner).appContext.getSystemService("notification");
                    AudioManager audioManager = (AudioManager) ((ControlCenterPanel) this.owner).appContext.getSystemService("audio");
                    if (Build.VERSION.SDK_INT < 24 || !notificationManager.isNotificationPolicyAccessGranted()) {
                        return;
                    }
                    if (audioManager.getRingerMode() != 0) {
                        ((ControlCenterPanel) this.owner).silentSwitch.setChecked(false);
                        return;
                    } else {
                        ((ControlCenterPanel) this.owner).silentSwitch.setChecked(true);
                        return;
                    }
                }
        }

    }
}
