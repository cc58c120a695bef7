/*
 * Handles clicks for several launcher screens; the case index chosen at construction decides which
 * target type the click acts on. Case 0 opens the add-apps flow for a folder, or shows a lock
 * dialog instead when the desktop is locked. Cases 2 and 6 drive a picker in which the user must
 * keep a minimum number of apps: case 6 moves a tapped app out of the selected list and case 2
 * returns the selection. Other cases dismiss a dialog, finish an activity, start voice search,
 * open search, or move the paged view to a tapped page marker.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;

import java.util.ArrayList;
import java.util.Collections;

final class Folder$2 implements View.OnClickListener {
    // Selects which of the shared click behaviours this instance runs
    public final int caseIndex;
    /**
     * Cast per case; the clicked view itself is only read by cases 6 and 8.
     */
    final Object target;
    public Folder$2(Object target, int caseIndex) {
        this.caseIndex =caseIndex;
        this.target = target;
        return;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.caseIndex) {
            case 0: {
                Folder folder = (Folder) obj;
                // Nothing happens when e_2.c0 returns true for the launcher activity.
                if (!com.bumptech.glide.e_2.c0((Activity) folder.mLauncher)) {
                    // The lock dialog replaces the add-apps flow only when desktop lock is on and
                    // isUnlockOver5Minute returns true.
                    if (SettingData.getDesktopLockDesktop(folder.getContext()) && UIUtil.isUnlockOver5Minute()) {
                        UIUtil.showDesktopLockDialog(folder.getContext(),
                                ((Launcher) folder.mLauncher).isAlreadyOpenLockDialog);
                        folder.getContext();
                        CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
                    } else {
                        folder.getContext();
                        CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
                        ActivityContext launcher = folder.mLauncher;
                        // Other ActivityContext types ignore the click.
                        if (launcher instanceof Launcher) {
                            ((Launcher) launcher).requestAddAppsToFolder(folder.mInfo);
                        }
                    }
                }
                return;
            }
            case 1: {
                ActivityContext launcher = ((Hotseat) obj).mLauncher;
                if (launcher instanceof Launcher) {
                    ((Launcher) launcher).startVoice();
                }
                return;
            }
            case 2: {
                IOSSelectUsedAppsActivity activity = (IOSSelectUsedAppsActivity) obj;
                // Finishing is allowed when apps exist and either fewer apps exist than the
                // minimum or the selection meets it. With mMinSelected 4 and 10 apps, 3 selected
                // shows the toast and 4 selected finishes.
                if (IOSSelectUsedAppsActivity.getAllApps(activity).size() != 0
                        && (IOSSelectUsedAppsActivity.getAllApps(activity).size() < IOSSelectUsedAppsActivity.mMinSelected
                        || activity.selectedInfos.size() >= IOSSelectUsedAppsActivity.mMinSelected)) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("selected_apps", activity.select);
                    activity.setResult(Activity.RESULT_OK, intent);
                    // Runs only when the activity does not skip saving and the build is the OS14
                    // launcher. Each unselected app's short component string is followed by ';',
                    // so two apps give two entries and a trailing ';'.
                    if (!IOSSelectUsedAppsActivity.shouldSkipSavingRemovedApps(activity) && Utilities.IS_OS14_LAUNCHER) {
                        StringBuffer buffer = new StringBuffer();
                        for (AppInfo info : activity.unselectedInfos) {
                            buffer.append(info.componentName.toShortString());
                            buffer.append(";");
                        }
                        SettingData.setOS14RemoveAppsComponentName(activity.getApplicationContext(), buffer.toString());
                    }
                    activity.finish();
                } else {
                    // The message is filled in with the minimum count.
                    Toast.makeText(activity.getApplicationContext(),
                            activity.getResources().getString(2131952355,
                                    Integer.valueOf(IOSSelectUsedAppsActivity.mMinSelected)), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3:
                ((MaterialDialog) obj).dismiss();
                return;
            case 4:
                LauncherLoadingTermsView.getActivity((LauncherLoadingTermsView) obj).finish();
                return;
            case 5: {
                LauncherSetting setting = (LauncherSetting) obj;
                // Shows a toast when prime features are unlocked; otherwise opens the prime
                // features screen.
                if (LauncherSetting.isPrimeUnlocked(setting)) {
                    Toast.makeText(setting, 2131953333, 0).show();
                } else {
                    ABCPrimeFeaturesPrefActivity.startActivity(setting);
                }
                return;
            }
            case 6: {
                Object tag = view.getTag();
                // Only AppInfo tags are handled, and the adapter's callback must be the
                // IOSSelectUsedAppsActivity or the cast fails.
                if (tag instanceof AppInfo) {
                    MostUsedListAdapter$updataControls callback = ((MostUsedListAdapter) obj).mCallback;
                    AppInfo info = (AppInfo) tag;
                    IOSSelectUsedAppsActivity activity = (IOSSelectUsedAppsActivity) callback;
                    // Lists and counters change only when the component was in the selected set,
                    // so a repeated tap on an app already removed does nothing.
                    if (activity.select.remove(info.componentName)) {
                        ArrayList<AppInfo> selectedInfos = activity.selectedInfos;
                        selectedInfos.indexOf(info);
                        activity.unselectedInfos.add(info);
                        selectedInfos.remove(info);
                        String format = activity.getResources().getString(2131952358);
                        // The label shows the new count through the format string from resources.
                        activity.selectAppsNumber.setText(String.format(format, Integer.valueOf(selectedInfos.size())));
                        TextView selectAppsNumber;
                        int color;
                        // Red is used while the selection is below the minimum.
                        if (selectedInfos.size() < IOSSelectUsedAppsActivity.mMinSelected) {
                            selectAppsNumber = activity.selectAppsNumber;
                            color = Color.RED;
                        } else {
                            selectAppsNumber = activity.selectAppsNumber;
                            color = -12409355;
                        }
                        selectAppsNumber.setTextColor(color);
                        // The unselected list is re-sorted by app name after each removal so the
                        // new entry lands in order, and both adapters are notified because both
                        // lists changed.
                        Collections.sort(activity.unselectedInfos, LauncherModel.getAppNameComparator());
                        activity.selectedAdapter.notifyDataSetChanged();
                        activity.unselectedAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 7:
                ((OSAppLibraryLayout) obj).showSearch(true);
                return;
            case 8: {
                PageIndicator indicator = (PageIndicator) obj;
                // The previous page is read before it is overwritten, so setActiveMarker gets both
                // the new index and the old one.
                int currentPage = PageIndicator.getPagedView(indicator).mCurrentPage;
                // The page index is the tapped view's position among the markers; a view not in
                // that list gives -1.
                PageIndicator.getPagedView(indicator).mCurrentPage = PageIndicator.getMarkers(indicator).indexOf(view);
                indicator.setActiveMarker(PageIndicator.getMarkers(indicator).indexOf(view), currentPage);
                PageIndicator.getPagedView(indicator).moveToScreen(PageIndicator.getMarkers(indicator).indexOf(view));
                return;
            }
            case 9:
                ((PrimeActivityShow) obj).finish();
                return;
            // The default covers every index other than 0 to 9.
            default:
                ((Workspace) obj).enterOverviewMode(false);
                return;
        }
    }
}
