package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.store.DialogItemClickListener;
import com.welrovan.editlib.ChangeIconSelectActivity;
import app.store.ThemeItem;
import app.store.ThemeItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a home-screen icon after a long press: "Change icon" (EditItemInfo$6) lists the launcher's own icons and the
 * installed icon packs; Folder$12.event opens the chosen pack's icons in ChangeIconSelectActivity (request 16).
 */
public class EditItemInfo {
    private final Activity mActivity;
    final ShortcutInfo mItem;

    public EditItemInfo(Activity activity, ShortcutInfo item) {
        mActivity = activity;
        mItem = item;
    }

    public static Activity getActivity(EditItemInfo info) {
        return info.mActivity;
    }

    public static Context getContext(EditItemInfo info) {
        return info.mActivity;
    }

    /** Shows the edit dialog of the item. */
    public AlertDialog show() {
        return new AlertDialog.Builder(mActivity)
                .setTitle(mItem.title)
                .setPositiveButton(R.string.edit_change_icon, new EditItemInfo$6(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The icon sources to choose from: the launcher's own icons first, then each installed icon pack. */
    AlertDialog showIconPackChooser(EditItemInfo$6 listener) {
        PackageManager pm = mActivity.getPackageManager();
        ArrayList<ThemeItem> items = new ArrayList<>();
        items.add(new ThemeItem(mActivity.getString(R.string.edit_default_icon), mActivity.getPackageName(),
                mActivity.getApplicationInfo().loadIcon(pm)));
        List<ResolveInfo> packs = pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0);
        for (ResolveInfo pack : packs) {
            items.add(new ThemeItem(String.valueOf(pack.loadLabel(pm)), pack.activityInfo.packageName, pack.loadIcon(pm)));
        }
        ListView list = new ListView(mActivity);
        list.setAdapter(new ThemeItemAdapter(mActivity, R.layout.icon_pack_list_item, items));
        AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle(R.string.edit_change_icon).setView(list).show();
        list.setOnItemClickListener(new DialogItemClickListener(dialog, new Folder$12(listener), items));
        return dialog;
    }

    /** The launcher's own icons were chosen: the item shows its app's icon again. */
    public static void onOwnPackageSelected(EditItemInfo info) {
        info.mItem.mIcon = null;
        info.mItem.iconResource = null;
        LauncherModel.updateItemInDatabase(info.mActivity, info.mItem);
        if (info.mActivity instanceof Launcher && info.mItem.intent != null && info.mItem.intent.getComponent() != null) {
            LauncherAppState.getInstance(info.mActivity).getIconCache().setChangedIcon(info.mItem.intent.getComponent(), null);
            showIcons((Launcher) info.mActivity, info.mItem.intent.getComponent());
        }
    }

    /**
     * An icon tapped in ChangeIconSelectActivity (request 16): it becomes the icon of its app (the chooser's
     * targetComponent) on the home screen, kept by the icon cache for the next starts.
     */
    public static void onIconSelected(Launcher launcher, Intent data) {
        ComponentName target = data.getParcelableExtra(ChangeIconSelectActivity.EXTRA_TARGET_COMPONENT);
        Intent.ShortcutIconResource icon = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        if (target != null && icon != null) {
            LauncherAppState.getInstance(launcher).getIconCache().setChangedIcon(target, icon);
            showIcons(launcher, target);
        }
    }

    /** The icons of an app on the pages and the dock show its icon as the icon cache has it now. */
    private static void showIcons(Launcher launcher, ComponentName app) {
        IconCache iconCache = LauncherAppState.getInstance(launcher).getIconCache();
        for (android.view.ViewGroup icons : launcher.mWorkspace.getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < icons.getChildCount(); i++) {
                Object tag = icons.getChildAt(i).getTag();
                if (icons.getChildAt(i) instanceof BubbleTextView && tag instanceof ShortcutInfo && ((ShortcutInfo) tag).intent != null
                        && app.equals(((ShortcutInfo) tag).intent.getComponent())) {
                    ((BubbleTextView) icons.getChildAt(i)).applyFromShortcutInfo((ShortcutInfo) tag, iconCache);
                }
            }
        }
    }
}
