// Stand-in for the Facebook Audience Network SDK's internal parcel wrapper (com.facebook.ads.internal, not a public
// API): the wrapped parcel's bytes, parcelled as they are (app.customization.ParcelableFactory type 1 reads it).
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class WrappedParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.customization.ParcelableFactory(1);

    public final byte[] bytes;

    public WrappedParcelable(Parcel parcel) {
        bytes = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(bytes);
    }
}
