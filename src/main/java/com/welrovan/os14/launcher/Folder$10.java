/*
 * Animator listener whose branch picks what happens at the start and end of an animation. Branch 0
 * runs the folder-open sequence for a Folder and its Launcher. Branch 1 removes a ring view from a
 * CellLayout, and branch 2 runs caller-supplied start and end Runnables. At the end of any other
 * branch, a FolderInfo is removed from the launcher's apps content. The two constructors fill the
 * owner and launcher fields in different roles, so the branch decides which casts are valid.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

final class Folder$10 extends AnimatorListenerAdapter {
  public final int branch;
  final Object launcher;
  final Object owner;
  
  /**
   * Stores the second argument as launcher and the third as owner; the listener methods cast them
   * according to branch.
   */
  public Folder$10(int branch_i, Object launcher, Object Folder) {
    super();
    this.branch = branch_i;
    this.launcher = launcher;
    this.owner = Folder;
  }

  /**
   * Here group becomes owner and callback becomes launcher, so with branch 1 group is the
   * CellLayout and callback is the SearchRingView.
   */
  public Folder$10(ViewGroup group, KeyEvent.Callback callback, int branch_i) {
    super();
    this.branch = branch_i;
    this.owner = group;
    this.launcher = callback;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    switch (branch) {
      // Branch 2 treats owner as the end Runnable, and either Runnable may be null.
      case 2: {
        super.onAnimationEnd(animation);

        Runnable onCompleteRunnable = (Runnable) owner;
        if (onCompleteRunnable != null) {
          onCompleteRunnable.run();
        }
        return;
      }

      case 1: {
        SearchRingView x = (SearchRingView) launcher;
        if (x != null) {
          // Removal is posted to the layout rather than done inline, so it runs after this
          // animation callback returns.
          RemoveViewTask removeView = new RemoveViewTask(this, x, 0);
          ((CellLayout) owner).post(removeView);
        }

        super.onAnimationEnd(animation);
        return;
      }

      case 0: {
        Folder folder = (Folder) owner;
        // The folder moves from state 1 (set in onAnimationStart) to state 2, and only then does
        // any deferred action run.
        Folder.setFolderState(folder, 2);

        if (Folder.getDeferredAction(folder) != null) {
          Folder.getDeferredAction(folder).run();
        }

        boolean isIos = Utilities.IS_IOS_LAUNCHER;
        Launcher launcher = (Launcher) this.launcher;
        // The cling, focus and layer-type steps are skipped when IS_IOS_LAUNCHER is set.
        if (!isIos) {
          Cling cling = launcher.showFirstRunFoldersCling();
          if (cling != null) {
            cling.bringScrimToFront();

            // This order leaves the scrim lowest, the folder above it and the cling on top, since
            // the view brought to front last ends up topmost.
            folder.bringToFront();
            cling.bringToFront();
          }

          // Focus goes to the child at cell (0,0), taken from the current page when the folder is
          // paged and from the single content layout otherwise.
          if (folder.mFolderPagedView != null) {
            CellLayout currentLayout = folder.mFolderPagedView.getCurrentCellLayout();
            if (currentLayout != null) {
              View w = currentLayout.mShortcutsAndWidgets.getChildAt(0, 0);
              if (w != null) {
                w.requestFocus();
              }
            }

          } else {
            View w = ((CellLayout) folder.mContent).mShortcutsAndWidgets.getChildAt(0, 0);
            if (w != null) {
              w.requestFocus();
            }
          }

          // Resets both the folder and its layered view to no layer type now that the animation is
          // over.
          folder.setLayerType(View.LAYER_TYPE_NONE, null);
          Folder.getLayeredView(folder).setLayerType(View.LAYER_TYPE_NONE, null);
        }

        // For a toolbox folder whose tip removal returns true, a ring view is added to the visible
        // cell layout; a missing layout ends the callback early.
        if (folder.mInfo.isToolboxfolder) {
          if (launcher.removeToolboxTip()) {
            CellLayout cellLayout;
            if (folder.mFolderPagedView != null) {
              cellLayout = folder.mFolderPagedView.getCurrentCellLayout();
              if (cellLayout == null) return;

            } else {
              cellLayout = folder.mContent;
              if (cellLayout == null) return;
            }

            cellLayout.addRingViewToCellLayoutAndAnimation();
          }
        }

        return;
      }

      // For any other branch, launcher must be a Launcher and owner the FolderInfo to remove from
      // its apps content.
      default:
        ((Launcher) launcher).mAppsCustomizeContent.removeFolder((FolderInfo) owner);
        return;
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    switch (branch) {
      case 2: {
        super.onAnimationStart(animation);

        // Branch 2 keeps the start Runnable in launcher, mirroring onAnimationEnd, which reads the
        // end Runnable from owner.
        Runnable onBeginRunnable = (Runnable) launcher;
        if (onBeginRunnable != null) {
          onBeginRunnable.run();
        }
        return;
      }

      default: {
        super.onAnimationStart(animation);
        return;
      }

      case 0: {
        Folder folder = (Folder) owner;
        // The folder icon is hidden while the folder opens, except for app-library folders or when
        // IS_IOS_FOLDER is off.
        if (!folder.isOSAppLibraryFolder && Folder.IS_IOS_FOLDER) {
          folder.mFolderIcon.setVisibility(View.INVISIBLE);
        }

        String folderNameFormat;
        if (folder.mFolderPagedView != null) {
          FolderPagedView fpv = folder.mFolderPagedView;
          Context c = fpv.getContext();
          int w = fpv.mGridCountX;
          int h = fpv.mGridCountY;

          // The grid description takes the column and row counts, from the paged view when present
          // and from the content layout otherwise; a 3-by-4 grid passes 3 and 4.
          folderNameFormat = c.getString(2131952288, w, h);

        } else {
          Context c = folder.getContext();
          int w = folder.mContent.mCountX;
          int h = folder.mContent.mCountY;

          folderNameFormat = String.format(c.getString(2131952288), w, h);
        }

        Folder.setGridDescription(folder, folderNameFormat);

        Folder.setFolderState(folder, 1);

        if (folder.getBackground() != null) {
          // The background starts fully transparent when the open animation begins.
          folder.getBackground().setAlpha(0);
        }

        return;
      }
    }

  }

}
