package app.images;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.z_2;

import app.manager.Lifecycle;
import app.manager.RequestManagerTreeNode;

/** The request manager that the app's factory (ImageCodecs.build) makes. */
public class ImageRequestManager extends z_2 {
    public ImageRequestManager(c_2 glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
