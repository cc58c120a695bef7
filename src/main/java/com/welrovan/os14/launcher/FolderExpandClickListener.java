/*
 * Forwards a click on a folder icon to FolderExpandLayout.onFolderIconClick, passing the layout
 * and icon fixed at construction. The clicked view itself is ignored.
 */
package com.welrovan.os14.launcher;

import android.view.View;

public final class FolderExpandClickListener implements View.OnClickListener {
    public final FolderExpandLayout layout;
    public final FolderIcon folderIcon;

    public FolderExpandClickListener(FolderExpandLayout layout, FolderIcon iconIcon) {
        this.layout = layout;
        this.folderIcon = iconIcon;
    }

    public final void onClick(View child) {
        FolderExpandLayout.onFolderIconClick(this.layout, this.folderIcon);
    }
}
