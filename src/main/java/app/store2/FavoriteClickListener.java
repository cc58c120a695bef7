/*
 * Click handler for a wallpaper feed item's like button that toggles one ThemeWallpaperInfo
 * between favorite and not favorite. Each click swaps the like icon, adds or removes the item in
 * FavoriteStore, saves its favorite flag under the item's name, then flips the in-memory flag. The
 * AppListAdapter is used as a Fragment only to supply the Context for the store calls.
 */
package app.store2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.databinding.WallpaperFeedItemViewBinding;

import com.welrovan.os14.launcher.R;

import favorites.FavoriteStore;

import themeinfo.ThemeWallpaperInfo;

public final class FavoriteClickListener implements View.OnClickListener {

    public final ThemeWallpaperInfo info;

    public final WallpaperFeedItemViewBinding holder;
    public final AppListAdapter fragment;

    public FavoriteClickListener(ThemeWallpaperInfo themeWallpaperInfo, WallpaperFeedItemViewBinding likeViewHolder, AppListAdapter appListAdapter) {
        this.info = themeWallpaperInfo;
        this.holder = likeViewHolder;
        this.fragment = appListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeWallpaperInfo themeWallpaperInfo = this.info;
        boolean z = themeWallpaperInfo.favorite;
        WallpaperFeedItemViewBinding likeViewHolder = this.holder;
        Fragment fragment = this.fragment;
        if (z) {
            likeViewHolder.likeIcon.setImageResource(R.drawable.icon_like);
            FavoriteStore.removeFavorite(fragment.getContext(), themeWallpaperInfo);
            FavoriteStore.setFavorite(fragment.getContext(), themeWallpaperInfo.name, false);
        } else {
            likeViewHolder.likeIcon.setImageResource(R.drawable.icon_liked);
            FavoriteStore.addFavorite(fragment.getContext(), themeWallpaperInfo);
            FavoriteStore.setFavorite(fragment.getContext(), themeWallpaperInfo.name, true);
        }
        // Flipped last so both branches above act on the old state; the next click takes the other
        // branch.
        themeWallpaperInfo.favorite = !themeWallpaperInfo.favorite;
    }
}
