package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The app's copy of the process model com.jaredrummler.android.processes.models.ControlGroup, under its own name. */
public class ControlGroup extends com.jaredrummler.android.processes.models.ControlGroup {
    public static final Parcelable.Creator CREATOR = new app.lighteffect.ui.LiveItemParcelCreator(6);

    public ControlGroup(Parcel in) {
        super(in);
    }
}
