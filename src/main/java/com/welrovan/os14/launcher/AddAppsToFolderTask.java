/*
 * Adds one batch of apps to one folder. The position picks both the folder id from the id list and
 * the matching app list from the add list, so the two lists must stay index-aligned. The folder is
 * looked up in the background data model's folder map, and the apps go to the launcher's
 * addAppsToFolder with false as the last argument.
 */
package com.welrovan.os14.launcher;

import android.os.HandlerThread;

import com.welrovan.os14.launcher.util.LongArrayMap;

import java.util.ArrayList;
import java.util.List;

public final class AddAppsToFolderTask implements Runnable {
   public final Launcher host;
   public final ArrayList mFolderShortCutId;
   public final int position;
   public final ArrayList mAdd;

   public AddAppsToFolderTask(Launcher host, ArrayList folderShortCutId, int position, ArrayList add) {
      this.host = host;
      this.mFolderShortCutId = folderShortCutId;
      this.position = position;
      this.mAdd = add;
   }

   @Override
   public final void run() {
      Launcher host = this.host;
      ArrayList folderIds = this.mFolderShortCutId;
      int position = this.position;
      // The id is stored as an Integer and widened to long to key the folder map. Position must be
      // a valid index into both lists, or get throws.
      long folderId = ((Integer) folderIds.get(position)).intValue();
      HandlerThread workerThread = LauncherModel.sWorkerThread;
      LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
      // the folder can only be looked up while the model exists
      FolderInfo folderInfo = appState != null && appState.getModel() != null
            ? (FolderInfo) ((LongArrayMap) LauncherModel.sBgDataModel.folders).get(folderId) : null;
      List apps = (List) this.mAdd.get(position);
      // folderInfo is null here when there is no app state or no model.
      host.addAppsToFolder(folderInfo, apps, false);
   }
}
