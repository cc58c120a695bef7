/*
 * Gives typed access to the super folder's views: a cover image, four GifView previews, a
 * CardView, the FolderSuperLayout content and the RecyclerView of its apps. The constructor sets
 * each final field once and registers no observed fields.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.folder.FolderSuperLayout;
import com.welrovan.os14.launcher.folder.GifView;

/** The super folder: its cover, four animated previews and its app list (layout super_folder_layout). */
public abstract class SuperFolderLayoutBinding extends ViewDataBinding {
    public final ImageView folderImage;
    /**
     * The previews are four separate fields, not an array, so code that walks them must name gif1
     * to gif4 one by one.
     */
    public final GifView gif1;
    public final GifView gif2;
    public final GifView gif3;
    public final GifView gif4;
    public final CardView card;
    public final FolderSuperLayout superFolderContent;
    public final RecyclerView recyclerView;

    protected SuperFolderLayoutBinding(Object bindingComponent, View root,
            ImageView folderImage, GifView gif1, GifView gif2, GifView gif3, GifView gif4, CardView card,
            FolderSuperLayout superFolderContent, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.folderImage = folderImage;
        this.gif1 = gif1;
        this.gif2 = gif2;
        this.gif3 = gif3;
        this.gif4 = gif4;
        this.card = card;
        this.superFolderContent = superFolderContent;
        this.recyclerView = recyclerView;
    }
}
