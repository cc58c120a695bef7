// Stand-in for Facebook Audience Network com.facebook.ads.internal.api.MediaViewApi: the SDK side of a media
// view.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi {
    void initialize(AdViewConstructorParams params, MediaView mediaView);
}
