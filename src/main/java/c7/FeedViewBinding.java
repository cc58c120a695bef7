package c7;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ThemeBinding;

/** A store feed's list (layout theme_feed_view; ThemeFeedView and WallpaperFeedView inflate it). */
public abstract class FeedViewBinding extends ThemeBinding {
    public final RecyclerView recyclerView;

    protected FeedViewBinding(Object bindingComponent, View root,
            RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
    }
}
