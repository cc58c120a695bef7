/*
 * Routes many unrelated click actions through one View.OnClickListener: the constructor fixes a
 * type number and a target object, and onClick casts the target to the class that type expects and
 * runs that branch. The branches save the reordered app drawer, open the live-wallpaper setter,
 * close dialogs and pickers with or without a result, drive media controls in the control center,
 * switch tabs and save free-style widget settings. Each branch works through its own target's
 * fields and methods, and many end with setResult and finish.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.google.gson.Gson;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity;
import com.welrovan.os14.launcher.data.DrawerResortManager;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.os14.widget.rahmen.SelectPhotoHideActivity;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.midelor.wallpaperwall.service.WallpaperWallServices;
import com.weather.widget.WidgetWeatherActivity;

import app.adapter.MultiCallback;

import app.util.DeviceUtils;

import freestyle.CustomFreeStyleAdapter;
import freestyle.FreeStyleAdapter;
import freestyle.FreeStyleListAdapter;
import freestyle.FreeStylePrefs;

import java.util.ArrayList;

import util.ListUtils;

import musicplayer.MusicControlView;
import musicplayer.MusicPlayComponentView;

import rahmen.RahmenConstants;

import preference.PreferenceHelper;

import app.prefs.SharedPrefsManager;

import settings.AllSupportAudioAppActivity;

import tabs.TabPagerHelper;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 to 12 each have their own case, and every other value falls
     * into the default free-style save.
     */
    public final int actionType;

    /**
     * Must be an instance of the class the chosen branch casts to, for example
     * DraggableGridViewPagerTestActivity for type 0 or FreeStyleSettingActivity for the default; a
     * mismatch throws ClassCastException, and only when the view is clicked.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.actionType = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
      switch (actionType) {
          case 0: {
              // Type 0 is the Done button of the app-order screen; it writes the pending sort rows
              // to the database and closes with RESULT_OK.
              DraggableGridViewPagerTestActivity activity = (DraggableGridViewPagerTestActivity) target;
              //---- 保存设置----
              if (activity.sortManager == null)
                  activity.sortManager = DrawerResortManager.getInstance(activity);

              // Rows still queued in newSortApps are inserted, such as every app in name order
              // after a first run with an empty table, and the queue is cleared so a second click
              // cannot insert them again.
              if (activity.newSortApps.size() > 0) {

                  for (DrawerResortManager.SortApps mSort : activity.newSortApps) {
                      activity.sortManager.insert(mSort);
                  }
                  activity.newSortApps.clear();
              }
              // Rows in updatedSortApps go through update instead of insert, and the list is
              // cleared for the same reason.
              if (activity.updatedSortApps.size() > 0) {
                  for (DrawerResortManager.SortApps mSort : activity.updatedSortApps) {
                      activity.sortManager.update(mSort);
                  }
                  activity.updatedSortApps.clear();
              }
              SettingData.setAppsSort(activity, 3);
              activity.setResult(Activity.RESULT_OK);
              activity.finish();
              break;
          }
          case 1: {
              WallpaperWallPreviewActivity activity = (WallpaperWallPreviewActivity) target;
              // With an empty item list only a toast is shown; otherwise three intents are tried
              // in turn, each catch falling back to the next.
              boolean isFit = ListUtils.isEmpty(activity.items);

              if (isFit) {
                  Toast toast = Toast.makeText(activity, R.string.no_set_wallpaper, Toast.LENGTH_SHORT);
                  // hookToast is applied only on API 24 and 25; other versions show the toast
                  // unchanged.
                  if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                      compat.FileCopier.hookToast(toast);
                  }
                  toast.show();
              } else {
                  try {
                      // First choice is the system live-wallpaper preview with
                      // WallpaperWallServices already named through
                      // EXTRA_LIVE_WALLPAPER_COMPONENT, so the user does not have to pick it.
                      Intent intent = new Intent(
                              WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                      intent.putExtra(
                              WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                              new ComponentName(activity, WallpaperWallServices.class));
                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      activity.startActivity(intent);
                  } catch (ActivityNotFoundException e) {
                      e.printStackTrace();
                      try {
                          // If no activity handles that, the general live-wallpaper chooser opens
                          // instead, where the user has to find the service.
                          Intent intent = new Intent(
                                  WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                          activity.startActivity(intent);
                      } catch (ActivityNotFoundException e1) {
                          e1.printStackTrace();
                          try {
                              // Last resort is a custom action string; if it is also unhandled,
                              // the exception is only logged and the click has no visible effect.
                              Intent intent = new Intent();
                              intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              activity.startActivity(intent);
                          } catch (ActivityNotFoundException e2) {
                              e2.printStackTrace();
                          }
                      }
                  }
              }
              break;
          }
          case 2: {
              UpgradePrimeDialogActivity activity = (UpgradePrimeDialogActivity) target;
              // The do-not-show flag is written only when the box is ticked; an unticked box
              // writes nothing and the dialog just closes.
              if (activity.noShowCheckBox.isChecked()) {
                  SharedPrefsManager.getInstance(activity).markAndPutBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
              }
              activity.finish();
              break;
          }
          case 3: {
              WidgetWeatherActivity context = (WidgetWeatherActivity) target;
              context.finish();
              break;
          }
          case 4: {
              MusicControlView activity = (MusicControlView) target;
              // Nothing happens when the view has no callback; when it has one, its target must be
              // a ControlCenterPanel.
              MultiCallback callback = activity.callback;
              if (callback != null) {
                  int type = activity.entranceType;
                  final ControlCenterPanel panel = (ControlCenterPanel) callback.target;
                  // Without notification access no entrance type runs its action; the panel asks
                  // for access instead.
                  if (ControlCenterPanel.hasNotificationAccess(panel.context)) {
                      // Type 1 opens the supported-audio-apps screen and then closes the panel,
                      // type 3 is the play button, and any type other than 1, 2 or 3 does nothing.
                      switch (type) {
                          case 2: {
                              panel.openPlayer(com.bumptech.glide.e_2.t(panel.context));
                              break;
                          }
                          case 1: {
                              Intent intent = new Intent(panel.context, AllSupportAudioAppActivity.class);
                              intent.putExtra("isOpenByCenter", true);
                              intent.addFlags(268435456);
                              DeviceUtils.startIntentOrToast(panel.context, intent);
                              panel.close(true);
                              break;
                          }
                          case 3: {
                              // The press animation and the play/pause key run only while a play
                              // controller exists.
                              if (panel.playController != null) {
                                  panel.musicCard.playView.animate().scaleX(0.8f).scaleY(0.8f).setDuration(500).start();
                                  MusicPlayComponentView.sendMediaKey(85);
                              }
                              break;
                          }
                      }
                  } else {
                      ControlCenterPanel.requestNotificationAccess(panel);
                  }
              }
              break;
          }
          case 5: {
              final SamsungWeatherClockView samsungWeatherClockView = (SamsungWeatherClockView) target;
              // bindClockView receives the clicked view before startWeatherActivity is called with
              // that view's context.
              WidgetWeatherActivity.bindClockView(samsungWeatherClockView);
              WidgetWeatherActivity.startWeatherActivity(samsungWeatherClockView.getContext());
              break;
          }
          case 6: {
               RahmenConstants imageView = (RahmenConstants) target;

                Context context = imageView.getContext();
                // The frame view's styleId is passed to SelectPhotoHideActivity as the widget_id
                // extra.
                int widgetId= imageView.styleId;
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, SelectPhotoHideActivity
                        .class));
                intent.putExtra("widget_id", widgetId);
                context.startActivity(intent);
              break;
          }

          case 7:{
               WallpaperPickerActivity activity = (WallpaperPickerActivity) target;

                // Runs only while t is true and sets it false at the end, so repeated clicks do
                // not call removeViewAt(0) again and drop further children of E.
                if (activity.t) {
                    activity.l.setVisibility(View.GONE);
                    activity.z.setVisibility(View.GONE);
                    activity.m.scrollTo(0, 0);
                    activity.E.removeViewAt(0);
                    activity.v.setVisibility(View.VISIBLE);
                    activity.y.setVisibility(View.VISIBLE);
                    activity.A.setVisibility(View.GONE);
                    activity.B.setVisibility(View.GONE);
                    activity.t = false;
                }
              break;
          }

          case 8: {
              PreferenceHelper preferenceHelper = (PreferenceHelper) target;
              preferenceHelper.dismiss();
              break;
          }
          case 9: {
              //取消
              ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) target;
              // Cancel returns RESULT_CANCELED with no data intent.
              choseAppsActivity.setResult(Activity.RESULT_CANCELED);
              choseAppsActivity.finish();
              break;
          }
          case 10: {
              //发送
              SelectAppsActivity choseAppsActivity = (SelectAppsActivity) target;
              // Does nothing while sendEnabled is false; otherwise it gathers the iconName of each
              // selected entry in the static appItems list, keeping list order.
              if (choseAppsActivity.sendEnabled) {
                  Intent d = new Intent();
                  ArrayList mData = new ArrayList<>();

                  for (int i = 0; i < SelectAppsActivity.appItems.size(); i++) {
                      if (SelectAppsActivity.appItems.get(i).selected)
                          mData.add(SelectAppsActivity.appItems.get(i).iconName);
                  }
                  // Too few picks shows a toast and returns before setResult, which leaves the
                  // screen open; with minSelectCount 3 and two ticked apps the toast reads Please
                  // select at least 3 apps.
                  if (mData.size() < choseAppsActivity.minSelectCount) {
                      Toast.makeText(choseAppsActivity, "Please select at least " + choseAppsActivity.minSelectCount + " apps", Toast.LENGTH_SHORT).show();
                      return;
                  }
                  // The names go back as a list in the extra_selected extra together with
                  // RESULT_OK.
                  d.putExtra("extra_selected", mData);
                  choseAppsActivity.setResult(Activity.RESULT_OK, d);
                  choseAppsActivity.finish();
              }
              break;
          }
          case 11: {
              IconShapeSettingActivity context = (IconShapeSettingActivity) target;
              context.binding.enableSwitch.toggle();
              break;
          }
          case 12: {
              TabPagerHelper activity = (TabPagerHelper) target;
              // The clicked view must be a key in tabIndexes, whose value is the page index to
              // show.
              activity.viewPager.setCurrentItem(activity.tabIndexes.get(view));
              break;
          }
          default: {
              // Any type outside 0 to 12 lands here; only a click on state_button saves, but every
              // click ends with finish.
              FreeStyleSettingActivity activity = (FreeStyleSettingActivity) target;
              int viewId = view.getId();
              FreeStyleAdapter adapter = activity.adapter;
              switch (viewId) {
                  case R.id.state_button:
                      // A CustomFreeStyleAdapter with data saves that data as JSON; any other
                      // adapter, or null data, writes an empty string in its place.
                      if (adapter instanceof CustomFreeStyleAdapter && ((CustomFreeStyleAdapter) activity.adapter).customData != null) {
                          FreeStylePrefs.saveCustomData(activity, activity.styleId, new Gson().toJson(((CustomFreeStyleAdapter) activity.adapter).customData));
                      } else {
                          FreeStylePrefs.saveCustomData(activity, activity.styleId, "");
                      }

                      // Every key is prefixed with styleId so each widget keeps its own values in
                      // the one free_style_share_pre file; styleId 12, for example, writes
                      // 12free_style_switch_pattern. Here and below the adapter must be a
                      // FreeStyleListAdapter, or the cast throws.
                      activity.getSharedPreferences("free_style_share_pre", 4).edit()
                              .putInt(activity.styleId + "free_style_switch_pattern", ((FreeStyleListAdapter) activity.adapter).getSwitchPattern()).apply();
                      // The picked style (a downloaded one) is what the widget's loadStyle reads first.
                      activity.getSharedPreferences("free_style_share_pre", 4).edit().putString(activity.styleId + "free_style_config",
                              activity.style instanceof app.freestyle.style.ConfigFreeStyle ? new Gson().toJson(((app.freestyle.style.ConfigFreeStyle) activity.style).item) : "").apply();
                      FreeStylePrefs.saveShape(activity, activity.styleId, activity.shape);
                      // The app count is saved with commit, which writes before returning, while
                      // the other keys use apply.
                      activity.getSharedPreferences("free_style_share_pre", 4).edit()
                              .putInt(activity.styleId + "free_style_apps_count", ((FreeStyleListAdapter) activity.adapter).getItemCount()).commit();
                      // Shape size 100, icon size 80 and shown titles are reset to these fixed
                      // values on every save, whatever they held before.
                      activity.getSharedPreferences("free_style_share_pre", 4).edit()
                              .putInt(activity.styleId + "free_style_shape_size", 100).apply();
                      activity.getSharedPreferences("free_style_share_pre", 4).edit()
                              .putInt(activity.styleId + "free_style_icon_size", 80).apply();
                      activity.getSharedPreferences("free_style_share_pre", 4).edit()
                              .putBoolean(activity.styleId + "free_style_enable_app_title", true).apply();

                      // setPackage keeps the broadcast inside this app, and appWidgetId tells the
                      // receiver which widget's keys were just written.
                      activity.setResult(Activity.RESULT_OK);
                      // The widget of this id (FreeStyleWidgetView's EventReceiver) reloads its style.
                      activity.sendBroadcast(new Intent("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE").setPackage(activity.getPackageName()).putExtra("appWidgetId", activity.styleId));
                      break;
              }
              // Reached for every view id, so a click on anything but state_button closes the
              // screen with no result set and nothing saved.
              activity.finish();
              break;
          }
      }
    }

}
