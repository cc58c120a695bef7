// Stand-in for com.jaredrummler.android.processes.models.ProcFile of the android-processes library (not served on
// Maven Central): a file under /proc with the text read from it, parcelled as its path and text.
package com.jaredrummler.android.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class ProcFile extends File implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.customization.ParcelCreator(10);

    public final String content;

    public ProcFile(Parcel in) {
        super(in.readString());
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAbsolutePath());
        dest.writeString(content);
    }
}
