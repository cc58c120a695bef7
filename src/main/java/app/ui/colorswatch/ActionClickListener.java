/*
 * Runs one of twenty-one click behaviours chosen by actionId, casting the stored target to the
 * type that behaviour expects. A single listener class serves many unrelated screens: the color
 * picker, theme and wallpaper stores, an image selector, sidebar editing, dialogs, clock and
 * weather widgets, a control-center music card, search and freestyle widget setup, and a wallpaper
 * service screen. The target and actionId pair is set in the constructor and both fields are
 * final, so a mismatched pair only shows up as a ClassCastException at click time. Most branches
 * either start an activity or send a broadcast, change UI state held on the target, or hand the
 * click to a method on the target.
 */
package app.ui.colorswatch;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.gallery.imageselector.ImageSelectorActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.os14.widget.search.SelectSearchStyleActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.wallpaperwall.WallpaperWallGuideActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.tcg.libgdxwallpaper.MainActivity;
import com.weather.widget.WidgetWeatherActivity;

import app.adapter.MultiCallback;
import app.ui2.AnimatorListener;
import app.calendar.DigitalClockView;
import app.calendar.TextClockView;
import widget.clock.ClockWidget4x4;
import app.dialog.ActionDialog;
import app.freestyle.ui.FreeStyleWidgetView;
import handlers.SortOptionAdapter;
import utils.IconBitmapUtils;
import notification.NotificationBadgeAdapter;
import notification.NotificationItemHolder;
import preference.PreferenceHelper;
import app.settings.ui.ThemeIconFragment;
import toggle.PickerFragment;
import app.util.DeviceUtils;
import weather.WeatherPreviewView;
import widget.SidebarItemHolder;
import worker.WorkerThread;

import settings.AllSupportAudioAppActivity;
import musicplayer.MusicControlView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 19 have their own case, and every other value,
     * negative ones included, falls to the default branch, which expects a MainActivity target.
     */
    public final int actionId;
    /**
     * Receiver of the action, stored untyped. Each case casts it, so it must be the type the
     * chosen actionId expects.
     */
    public final Object target;

    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (actionId) {
            case 0:
                ((ColorPickerPalette) target).listener.onCancel();
                return;
            case 1:
                ThemeTabActivity themeTabActivity = (ThemeTabActivity) target;
                boolean smallScreen = ThemeTabActivity.isSmallScreen;
                TypedArray obtainStyledAttributes = themeTabActivity.getTheme().obtainStyledAttributes(com.welrovan.theme.R.styleable.DialogTheme);
                // Fallback dialog theme. It is kept when the attribute at index 2 is missing, is
                // not positive, or cannot be read as an int.
                int dialogTheme = 2132018020;
                // A failure while reading the attribute leaves the fallback in place instead of
                // aborting the click.
                try {
                    int themeRes = obtainStyledAttributes.getInt(2, -1);
                    if (themeRes > 0) {
                        dialogTheme = themeRes;
                    }
                } catch (Exception e) {
                }
                // Recycled after the read whether or not it succeeded, because the typed array is
                // not used again.
                obtainStyledAttributes.recycle();
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(themeTabActivity, dialogTheme);
                materialAlertDialogBuilder.setTitle(2131953758);
                // Four sort values, paired with the string-array labels in the adapter and reused
                // by the item listener.
                int[] sortTypes = {0, 1, 2, 3};
                String[] stringArray = themeTabActivity.getResources().getStringArray(2130903110);
                int sortMode = ThemeLatestView.sortMode;
                // The saved sort value, or 0 if none was ever saved, is handed to the adapter
                // together with the choices and their labels.
                int currentSort = themeTabActivity.getSharedPreferences("store_pref_file", 0).getInt("theme_latest_sort", 0);
                SortOptionAdapter adapter = new SortOptionAdapter(themeTabActivity, sortTypes, currentSort, stringArray);
                ListView listView = new ListView(themeTabActivity);
                listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                listView.setAdapter(adapter);
                listView.setDividerHeight(0);
                materialAlertDialogBuilder.setView(listView);
                // Corner size is changed only when the builder's background is a
                // MaterialShapeDrawable; any other background keeps its shape.
                Drawable background = materialAlertDialogBuilder.getBackground();
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background).setCornerSize(themeTabActivity.getResources().getDimension(2131165387));
                }
                AlertDialog dialog = materialAlertDialogBuilder.show();
                // The item listener is attached only after show() returns, because it is
                // constructed with the dialog that show() produced.
                listView.setOnItemClickListener(new PickerFragment(themeTabActivity, sortTypes, dialog));
                return;
            case 2:
                Intent intent = new Intent();
                intent.setAction("open_wallpaper3d");
                WallpaperTabActivity wallpaperTabActivity = (WallpaperTabActivity) target;
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(wallpaperTabActivity.getPackageName());
                wallpaperTabActivity.sendBroadcast(intent);
                return;
            case 3:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) target;
                // Does nothing when there are no folders. Otherwise a visible folder list is
                // hidden, and a hidden one gets its mask shown and slides in over 300 ms, from its
                // own height down to zero.
                if (imageSelectorActivity.hasFolders) {
                    if (imageSelectorActivity.folderListShown) {
                        imageSelectorActivity.hideFolderList();
                        return;
                    }
                    if (!imageSelectorActivity.folderListShown) {
                        imageSelectorActivity.folderMask.setVisibility(View.VISIBLE);
                        View view = imageSelectorActivity.folderList;
                        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0.0f).setDuration(300L);
                        duration.addListener(new AnimatorListener(imageSelectorActivity, 0));
                        duration.start();
                        // The flag is set as soon as the animation starts, not when it ends, so a
                        // second quick click takes the hide path.
                        imageSelectorActivity.folderListShown = true;
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // The clicked view's tag must be the item's String key. An item moves to the
                // hidden list only if it was actually removed from the shown list, so a repeated
                // click does not add it twice.
                Object tag = v.getTag();
                SidebarEditActivity sidebarEditActivity = ((SidebarItemHolder) target).activity;
                String str = (String) tag;
                if (sidebarEditActivity.sidebarItems.remove(str)) {
                    sidebarEditActivity.hiddenItems.add(str);
                    // Both adapters are refreshed because the item left one list and entered the
                    // other.
                    sidebarEditActivity.addedAdapter.notifyDataSetChanged();
                    sidebarEditActivity.hiddenAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 5:
                ActionDialog actionDialog = (ActionDialog) target;
                View.OnClickListener onClickListener = actionDialog.clickListener;
                // The dialog's own listener, if set, runs before dismissal. The dialog is
                // dismissed in either case.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                actionDialog.dismiss();
                return;
            case 6:
                int flag = WallpaperWallPreviewActivity.defaultFlag;
                Intent intent2 = new Intent();
                intent2.setComponent(new ComponentName((WallpaperWallGuideActivity) target, (Class<?>) WallpaperWallPreviewActivity.class));
                intent2.setFlags(268435456);
                // A failed start is swallowed and the guide activity still finishes.
                try {
                    ((WallpaperWallGuideActivity) target).startActivity(intent2);
                } catch (Exception e) {
                }
                ((WallpaperWallGuideActivity) target).finish();
                return;
            case 7:
                ((TeachingView) target).close();
                return;
            case 8:
                MusicControlView musicControlView = (MusicControlView) target;
                MultiCallback multiCallback = musicControlView.callback;
                // Without a callback the click is ignored. The callback's target must be a
                // ControlCenterPanel.
                if (multiCallback != null) {
                    int playerType = musicControlView.entranceType;
                    ControlCenterPanel controlCenterPanel = (ControlCenterPanel) multiCallback.target;
                    boolean granted = ControlCenterPanel.hasNotificationAccess(controlCenterPanel.context);
                    Context context = controlCenterPanel.context;
                    // If notification access is missing, the click only requests it and opens
                    // nothing.
                    if (!granted) {
                        ControlCenterPanel.requestNotificationAccess(controlCenterPanel);
                        return;
                    }
                    Intent intent3 = new Intent(controlCenterPanel.context, (Class<?>) AllSupportAudioAppActivity.class);
                    intent3.putExtra("isOpenByCenter", true);
                    intent3.addFlags(268435456);
                    // Entrance type 1 goes straight to the audio-app list. Types 2 and 3 first ask
                    // e_2.t for a player name and open that player when the result is non-null,
                    // and fall back to the list otherwise. Any other type returns without doing
                    // anything.
                    if (playerType != 1) {
                        if (playerType != 2 && playerType != 3) {
                            return;
                        }
                        String lastPlayer = com.bumptech.glide.e_2.t(context);
                        if (lastPlayer != null) {
                            controlCenterPanel.openPlayer(lastPlayer);
                            return;
                        }
                        context = controlCenterPanel.context;
                    }
                    // The panel is closed only on the list path. The openPlayer and access-request
                    // paths return before reaching this.
                    DeviceUtils.startIntentOrToast(context, intent3);
                    controlCenterPanel.close(true);
                    return;
                }
                return;
            case 9:
                ((ThemeIconFragment) target).applyOrPurchase();
                return;
            case 10:
                DigitalClockView digitalClockView = (DigitalClockView) target;
                Intent intent4 = digitalClockView.clickIntent;
                // With no click intent the click does nothing. Any exception from startActivity is
                // swallowed, so a failed launch cannot crash the view. Cases 11 and 13 follow the
                // same pattern.
                if (intent4 != null) {
                    try {
                        digitalClockView.getContext().startActivity(intent4);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            case 11:
                TextClockView textClockView = (TextClockView) target;
                Intent intent5 = textClockView.clickIntent;
                if (intent5 != null) {
                    try {
                        textClockView.getContext().startActivity(intent5);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            case 12:
                SwitchMaterial switchMaterial = ((ClockSettingActivity) target).binding.wallpaperColorSwitch;
                // Flips the switch's state. Any checked-change listener on it reacts as it would
                // to a tap.
                switchMaterial.setChecked(!switchMaterial.isChecked());
                return;
            case 13:
                ClockWidget4x4 clockWidget4x4 = (ClockWidget4x4) target;
                Intent intent6 = clockWidget4x4.intent;
                if (intent6 != null) {
                    try {
                        clockWidget4x4.getContext().startActivity(intent6);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            case 14:
                PreferenceHelper preferenceHelper = (PreferenceHelper) target;
                // Re-applies the helper's own current mode through the static applyMode.
                PreferenceHelper.applyMode(preferenceHelper, preferenceHelper.mode);
                return;
            case 15:
                SelectSearchStyleActivity selectSearchStyleActivity = (SelectSearchStyleActivity) target;
                int widgetId = selectSearchStyleActivity.appWidgetId;
                int id = v.getId();
                // The style key depends on which tip view was clicked. Any other view id stores an
                // empty string.
                String str2 = id == R.id.search_style_enhanced_tip ? "enhanced_style" : id == R.id.search_style_google_tip ? "google_style" : "";
                // The key is the widget id as text, for example id 42 is stored under "42".
                // commit() writes synchronously, so the choice is saved before the broadcast asks
                // for the widget view to be built.
                selectSearchStyleActivity.getSharedPreferences("search_widget_pref", 4).edit().putString(widgetId + "", str2).commit();
                Intent intent7 = new Intent("action_create_search_widget_view");
                intent7.putExtra("appWidgetId", selectSearchStyleActivity.appWidgetId);
                int mode = PreferenceHelper.defaultMode;
                intent7.putExtra("is_drop_widget", selectSearchStyleActivity.isDropWidget);
                // The broadcast is restricted to the launcher package named here. The activity
                // finishes right after sending it.
                intent7.setPackage("com.welrovan.os14.launcher");
                selectSearchStyleActivity.sendBroadcast(intent7);
                selectSearchStyleActivity.finish();
                return;
            case 16:
                WeatherPreviewView weatherView = (WeatherPreviewView) target;
                // Pushes the preview's weather info first, then refreshes the widget using the
                // same view.
                WidgetWeatherActivity.applyWeatherInfo(WeatherPreviewView.getWeatherInfo(weatherView));
                WidgetWeatherActivity.refreshWidget(weatherView);
                return;
            case 17:
                NotificationBadgeAdapter notificationBadgeAdapter = ((NotificationItemHolder) target).adapter;
                // Setting the position to -1 before notifying redraws every row with no position
                // selected.
                notificationBadgeAdapter.selectedPosition = -1;
                notificationBadgeAdapter.notifyDataSetChanged();
                return;
            case 18:
                // Hands this listener to a new WorkerThread of kind 1, so the work runs off the UI
                // thread.
                new WorkerThread(this, 1).start();
                return;
            case 19:
                FreeStyleWidgetView freeStyleWidgetView = (FreeStyleWidgetView) target;
                // The size passed on is the value dpToPx returns for 48 with this view's display
                // metrics.
                int size = IconBitmapUtils.dpToPx(48.0f, freeStyleWidgetView.getResources().getDisplayMetrics());
                FreeStyleSelectStyleActivity.start(freeStyleWidgetView.getContext(), freeStyleWidgetView.styleId, size);
                return;
            default:
                int code = MainActivity.requestCode;
                MainActivity mainActivity = (MainActivity) target;
                // While the service is running, the click only shows a long toast. Otherwise
                // pendingApply is set before applyWallpaper is called, so the flag is already true
                // during that call.
                if (mainActivity.isServiceRunning()) {
                    Toast.makeText(mainActivity, 2131953553, 1).show();
                    return;
                } else {
                    mainActivity.pendingApply = true;
                    MainActivity.applyWallpaper(mainActivity);
                    return;
                }
        }
    }
}
