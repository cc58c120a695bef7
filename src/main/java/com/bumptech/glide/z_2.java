package com.bumptech.glide;

import android.content.Context;

import app.manager.Lifecycle;
import app.manager.RequestManagerTreeNode;

/** The app's name for a request manager: the loads of one lifecycle, made through the loader. */
public class z_2 {
    public final c_2 glide;
    public final Lifecycle lifecycle;
    public final RequestManagerTreeNode treeNode;
    public final Context context;

    public z_2(c_2 glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }

    /** A request for the picture at url. */
    public w_2<android.graphics.drawable.Drawable> j(String url) {
        return new w_2<>(Glide.with(context).load(url));
    }
}
