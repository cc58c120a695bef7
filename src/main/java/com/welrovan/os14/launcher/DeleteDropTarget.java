package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The target over the pages while an item is picked up (a long press on a widget or an app icon). A tap on it
 * completes the drop: a widget or shortcut leaves its page, the database (with the data a widget kept) and, for an app
 * widget, the widget host; a folder, after the delete-folder dialog, with its apps; an app goes to the system's
 * uninstaller, and its source hears the result when the home screen shows again (LauncherModel12 1).
 */
public class DeleteDropTarget extends TextView implements View.OnClickListener {
    private final Launcher mLauncher;
    private DragSource mDragSource;
    private View mDragView;
    private ItemInfo mDragInfo;
    private boolean mWaitingForUninstall;

    public DeleteDropTarget(Launcher launcher) {
        super(launcher);
        mLauncher = launcher;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
        setOnClickListener(this);
    }

    /** An item was picked up from source: the target shows, "Uninstall" for an app, "Remove" for the rest. */
    public void onDragStart(DragSource source, View view, ItemInfo info) {
        if (mWaitingForUninstall) {
            return;
        }
        mDragSource = source;
        mDragView = view;
        mDragInfo = info;
        setText(getUninstallComponent(info) != null ? R.string.delete_target_uninstall_label : R.string.delete_target_label);
        setVisibility(VISIBLE);
    }

    /** The app of an app icon (not the launcher's own), or null. */
    private ComponentName getUninstallComponent(ItemInfo info) {
        if (info instanceof ShortcutInfo && info.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION) {
            Intent intent = info.getIntent();
            ComponentName cn = intent == null ? null : intent.getComponent();
            if (cn != null && !cn.getPackageName().equals(getContext().getPackageName())) {
                return cn;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        setVisibility(GONE);
        ItemInfo item = mDragInfo;
        if (item == null) {
            return;
        }
        ComponentName cn = getUninstallComponent(item);
        if (cn != null) {
            mWaitingForUninstall = true;
            mLauncher.addOnResumeCallback(new LauncherModel12(this, cn, mDragSource));
            mLauncher.startActivitySafely(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", cn.getPackageName(), null)));
        } else if (item instanceof FolderInfo) {
            // a folder goes through the delete-folder dialog: OK removes it with its apps (Launcher.accessDeleteFolder)
            new android.app.AlertDialog.Builder(mLauncher).setMessage(R.string.delete_folder_message)
                    .setPositiveButton(android.R.string.ok, new DeleteFolderDialogClickListener(mLauncher))
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else {
            mLauncher.mWorkspace.removeWorkspaceItem(mDragView);
            LauncherModel.deleteItemFromDatabase(mLauncher, item);
            if (item.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET) {
                new LauncherWorkerThread(mLauncher.getAppWidgetHost(), (LauncherAppWidgetInfo) item, 1).start();
            }
        }
        mDragInfo = null;
        mDragView = null;
    }

    /** The system's uninstaller came back (LauncherModel12 1): items can be picked up again. */
    public static void handleUninstallReturn(DeleteDropTarget target) {
        target.mWaitingForUninstall = false;
    }
}
