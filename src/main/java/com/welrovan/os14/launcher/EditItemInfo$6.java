package com.welrovan.os14.launcher;

import android.content.DialogInterface;

/** The edit dialog's "Change icon" (EditItemInfo): shows the icon sources; the chosen one goes to Folder$12.event. */
final class EditItemInfo$6 implements DialogInterface.OnClickListener {
    final EditItemInfo owner;

    EditItemInfo$6(EditItemInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.showIconPackChooser(this);
    }
}
