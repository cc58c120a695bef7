package app.manager;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.z_2;

/** Makes the request manager of one lifecycle. */
public interface RequestManagerFactory {
    z_2 build(c_2 glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context);
}
