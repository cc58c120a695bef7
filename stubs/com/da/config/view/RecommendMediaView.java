// Part of the stand-in for the maker's unserved ad-config library (see AppRecommendActivity): the
// recommendation screen's media area, which shows the downloaded picture, GIF or video.
package com.da.config.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;

public class RecommendMediaView extends FrameLayout {
    public final ImageView imageView;
    /** Hidden until a video is played. */
    public final VideoView videoView;

    public RecommendMediaView(Context context) {
        super(context);
        imageView = new ImageView(context);
        videoView = new VideoView(context);
        videoView.setVisibility(View.GONE);
        addView(imageView);
        addView(videoView);
    }

    public void showImage(File file) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public void showGif(File file) {
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(file));
            imageView.setImageDrawable(drawable);
            if (drawable instanceof AnimatedImageDrawable) {
                ((AnimatedImageDrawable) drawable).start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
