package com.welrovan.os14.launcher;

/**
 * Work handed to the UI thread, picked by caseIndex: 6 shows the most-used apps choice once its apps are loaded
 * (after Folder$8 7), 9 recreates the launcher (after Folder$13 2).
 */
final class DragView$4 implements Runnable {
    public final int caseIndex;
    final Object target;

    public DragView$4(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 6: {
                IOSSelectUsedAppsActivity activity = (IOSSelectUsedAppsActivity) ((Folder$8) target).target;
                // the apps in select are the chosen ones, the others are offered below them
                activity.selectedInfos.clear();
                activity.unselectedInfos.clear();
                for (AppInfo info : IOSSelectUsedAppsActivity.getAllApps(activity)) {
                    if (activity.select.contains(info.componentName)) {
                        activity.selectedInfos.add(info);
                    } else {
                        activity.unselectedInfos.add(info);
                    }
                }
                activity.selectedAdapter.notifyDataSetChanged();
                activity.unselectedAdapter.notifyDataSetChanged();
                activity.selectAppsNumber.setText(String.format(activity.getString(2131952358), activity.selectedInfos.size()));
                return;
            }
            default:
                new Folder$13(((Folder$13) target).launcher, 1).run();
                return;
        }
    }
}
