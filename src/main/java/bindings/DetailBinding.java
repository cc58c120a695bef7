/*
 * Holds the detail screen's views in final fields that are set once by the constructor, which
 * DataBinderMapperImpl fills from findViewById lookups on the inflated root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ThemeBinding;

import com.welrovan.theme.store.DownLoadButton;

/**
 * The theme detail screen (layout activity_theme_detail_layout; ThemeDetailActivity): the preview strip, name,
 * size, likes, the recommended themes and the download button.
 */
public abstract class DetailBinding extends ThemeBinding {
    public final RecyclerView previewList;
    public final TextView themeName;
    public final TextView themeSize;
    public final TextView likeCount;
    public final ImageView likeButton;
    public final RecyclerView recommendList;
    public final DownLoadButton downloadButton;

    /**
     * Three TextViews and two RecyclerViews sit among the parameters, so the caller's argument
     * order alone decides which view lands in which field. For example, swapping themeSize and
     * likeCount compiles and shows the size where the likes belong.
     */
    protected DetailBinding(Object bindingComponent, View root, RecyclerView previewList, TextView themeName,
            TextView themeSize, TextView likeCount, ImageView likeButton, RecyclerView recommendList,
            DownLoadButton downloadButton) {
        super(bindingComponent, root);
        this.previewList = previewList;
        this.themeName = themeName;
        this.themeSize = themeSize;
        this.likeCount = likeCount;
        this.likeButton = likeButton;
        this.recommendList = recommendList;
        this.downloadButton = downloadButton;
    }
}
