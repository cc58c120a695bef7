package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

/** A Glide target that is not a view: it takes the loaded resource; clearing leaves nothing to release. */
public abstract class BitmapTarget extends CustomTarget<Object> {
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
