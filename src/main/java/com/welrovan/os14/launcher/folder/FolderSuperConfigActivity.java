package com.welrovan.os14.launcher.folder;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/** The settings screen of a large folder (FolderSuperLayout); its close button finishes it (ClickHandler 12). */
public class FolderSuperConfigActivity extends Activity {
    /** The folder whose settings are shown; a grid row's tap resizes its grid (ItemClickListener 1). */
    public FolderSuperLayout folderSuperLayout;

    /** One row of the settings list. */
    public static class CfgItem {
    }

    /** A row offering a grid size of spanX columns and spanY rows. */
    public static class GridItem extends CfgItem {
        public int spanX;
        public int spanY;
    }

    /** The settings list's adapter. */
    public abstract static class CfgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    }
}
