package com.midelor.freestyle.util;

import com.midelor.compat.ComponentKey;

/** One app placed in a FreeStyle widget: its place among the widget's apps and its activity. */
public class FreeStyleAppInfo implements android.os.Parcelable {
    public int index = -1;
    public ComponentKey componentKey;

    public FreeStyleAppInfo() {
    }

    public FreeStyleAppInfo(int index, ComponentKey componentKey) {
        this.index = index;
        this.componentKey = componentKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Its index, then its activity: the order app.ui2.MultiTypeParcelCreator's default type reads. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeParcelable(componentKey, flags);
    }

    public static final Creator CREATOR = new app.ui2.MultiTypeParcelCreator(8);
}
