package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import favorites.FavoriteStore;
import themeinfo.ThemeWallpaperInfo;

/**
 * Toggles one wallpaper's like state in the store, the icon and the visible count
 */
public final class LikeClickListener implements View.OnClickListener {
    public final ThemeWallpaperInfo item;
    public final ImageView likeIcon;
    public final TextView likeCount;
    public final LikeOwner owner;

    public LikeClickListener(LikeOwner themeWallpaperAdapter, ThemeWallpaperInfo info, ImageView imageView, TextView textView) {
        this.owner = themeWallpaperAdapter;
        this.item = info;
        this.likeIcon = imageView;
        this.likeCount = textView;
    }

    public final void onClick(View view) {
        ThemeWallpaperInfo wallpaperInfo = this.item;
        Context context = this.owner.context;
        // Updates follow the state before the click, and the flag is flipped only afterwards
        if (wallpaperInfo.liked) {
            this.likeIcon.setImageResource(2131231970);
            FavoriteStore.removeFavorite(context, wallpaperInfo);
            FavoriteStore.setLiked(context, wallpaperInfo.id, false);
            // Changes the local count only, and it is not clamped at zero
            wallpaperInfo.likes--;
        } else {
            this.likeIcon.setImageResource(2131231971);
            FavoriteStore.addFavorite(context, wallpaperInfo);
            FavoriteStore.setLiked(context, wallpaperInfo.id, true);
            wallpaperInfo.likes++;
        }
        wallpaperInfo.liked = !wallpaperInfo.liked;
        TextView textView = this.likeCount;
        StringBuilder sb = new StringBuilder();
        sb.append(wallpaperInfo.likes);
        textView.setText(sb.toString());
    }
}
