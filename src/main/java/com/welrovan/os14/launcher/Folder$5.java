/*
 * Serves as the action, ripple and drop-down callback for a folder, and each callback casts owner
 * differently. onActionClick reads owner as a Workspace$25 and expands its FolderIcon, and
 * onComplete schedules a CheckPlayStoreTask. onDropDownItemClick reads owner as the Folder and
 * handles three menu ids: adding apps, sorting the contents, and picking a background color. The
 * color picker reports back through Folder$5$1 with index 0, which reaches the Folder through
 * this.owner, so an instance used for drop-downs must be built with a Folder.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.preference.CheckBoxPreference;
import android.view.View;

import app.handlers.RippleCompleteListener;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.launcher.widget.QuickAction$onActionListener;
import com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.welrovan.os14.launcher.widget.SimpleSpinner$OnDropDownListener;
import com.welrovan.theme.store.RippleView;

import java.util.ArrayList;
import java.util.Set;

final class Folder$5 implements RippleCompleteListener, SimpleSpinner$OnDropDownListener,
        QuickAction$onActionListener {
    final Object owner;

    public Folder$5(Object owner) {
        this.owner = owner;
    }


    @Override
    public void onActionClick(
            View view,
            int i,
            Object object
    ) {
        // Actions 121 and 122 expand the folder in mode 0 and 1.
        switch (
                i) {
            // Only ids 121 and 122 act, mapping to expandFolder(0) and expandFolder(1); other ids
            // are ignored.
            case 121:
            case 122:
                ((FolderIcon) ((Workspace$25) owner).val$view)
                        .expandFolder(i - 121);
        }
    }

    @Override
    public void onComplete(RippleView view) {
        // The check runs 100 ms after the ripple finishes, posted to the view's message queue with
        // this callback and the view.
        view.postDelayed(new CheckPlayStoreTask(this, view), 100L);
    }

    @Override
    public void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem dropDownItem) {
        int i = dropDownItem.id;
        Folder folder = (Folder) owner;
        switch (i) {
            case 0:

                // When e_2.c0 returns true, the add-apps item does nothing.
                if (!com.bumptech.glide.e_2.c0((Activity) folder.mLauncher)) {
                    // With the desktop lock on and isUnlockOver5Minute true, the lock dialog is
                    // shown and the add-apps request is not made.
                    if (SettingData.getDesktopLockDesktop(folder.getContext())
                            && UIUtil.isUnlockOver5Minute()) {
                        UIUtil.showDesktopLockDialog(
                                folder.getContext(),
                                ((Launcher) folder.mLauncher).isAlreadyOpenLockDialog
                        );
                        folder.getContext();
                        CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                        return;
                    }
                    folder.getContext();
                    CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                    ((Launcher) folder.mLauncher).requestAddAppsToFolder(folder.mInfo);
                }
                return;
            case 1:

                // The folder id is saved as a string in the sorted-folders set, and the set is
                // written back only when the id is new.
                Set<String> folderSortSet = SettingData.getFolderSortSet(folder.getContext());
                if (!folderSortSet.contains(
                        "" + folder.mInfo.id)) {
                    folderSortSet.add("" + folder.mInfo.id);
                    SettingData.setFolderSortSet(folder.getContext(), folderSortSet);
                }
                // The steps run in order: the contents are sorted, the cell layout is marked dirty
                // and reverted so old positions are dropped, and the layout is rebuilt.
                // App-library listeners then get the new reading order. Saving comes last so the
                // stored order matches the rebuilt layout.
                Folder.sortItems(folder, folder.mInfo.contents);
                CellLayout cellLayout = folder.mContent;
                if (cellLayout != null) {
                    cellLayout.setItemPlacementDirty(true);
                    folder.mContent.revertState();
                    folder.mItemsInvalidated = true;
                }
                Folder.rebuildLayout(folder);
                if (folder.isOSAppLibraryFolder && folder.updateAppLibraryFolderListener != null) {
                    ArrayList items = folder.getItemsInReadingOrder();
                    ((OSAppLibraryOuterFolder) folder.updateAppLibraryFolderListener).updateAppLibraryFolder(items);
                }
                Folder.saveItemOrder(folder);
                return;
            case 2:

                // When e_2.b0 returns false, a color picker keyed pref_folder_background_color
                // opens, seeded with the stored color and with hex, alpha and presets enabled; its
                // changes go to Folder$5$1 case 0.
                if (!com.bumptech.glide.e_2.b0((Activity) folder.mLauncher)) {
                    ColorPickerPreference colorPickerPreference1 = new ColorPickerPreference(
                            folder.getContext());
                    colorPickerPreference1.setKey("pref_folder_background_color");
                    colorPickerPreference1.hexValueEnabled = true;
                    colorPickerPreference1.alphaSliderEnabled = true;
                    colorPickerPreference1.presetsEnabled = true;
                    colorPickerPreference1.setColor(
                            SettingData.getFolderBackgroundColor(folder.getContext()));
                    colorPickerPreference1.showColorPickerDialog();
                    colorPickerPreference1.setOnPreferenceChangeListener(
                            new Folder$5$1(this, 0));
                }
                return;
        }
    }


}
