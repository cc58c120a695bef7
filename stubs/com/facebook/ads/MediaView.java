// Stand-in for Facebook Audience Network com.facebook.ads.MediaView (the media part of a native ad), with
// the fields the SDK's own lambda reaches into. No ad media is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

public class MediaView extends FrameLayout {
    public Object mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public final AdViewConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new AdViewConstructorParams(context);
    }

    public void attachAdComponentViewApi(Object adComponentViewApi) {
        mAdComponentViewApi = adComponentViewApi;
    }
}
