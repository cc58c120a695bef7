/*
 * Toggles a wallpaper's favorite state when its like control is tapped, keeping the shared info
 * object, the favorite store, the icon and the count text in step. The listener holds the item and
 * the two views it updates, and reads the Context from the owning adapter at click time.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import favorites.FavoriteStore;
import n7.WallpaperAdapter;
import themeinfo.ThemeWallpaperInfo;

public final class LikeClickListener implements View.OnClickListener {
    public final ThemeWallpaperInfo item;
    public final ImageView likeIcon;
    public final TextView likeCount;
    public final WallpaperAdapter owner;

    public LikeClickListener(WallpaperAdapter themeWallpaperAdapter, ThemeWallpaperInfo info, ImageView imageView, TextView textView) {
        this.owner = themeWallpaperAdapter;
        this.item = info;
        this.likeIcon = imageView;
        this.likeCount = textView;
    }

    public final void onClick(View view) {
        ThemeWallpaperInfo wallpaperInfo = this.item;
        Context context = this.owner.context;
        // The branch follows the state before the click, and the flag is flipped only afterwards,
        // so the store calls and the count change follow the old value. Example: favorite true
        // with count 5 removes the entry, shows the other icon, and leaves favorite false with
        // count 4.
        if (wallpaperInfo.favorite) {
            this.likeIcon.setImageResource(2131231970);
            FavoriteStore.removeFavorite(context, wallpaperInfo);
            FavoriteStore.setFavorite(context, wallpaperInfo.name, false);
            wallpaperInfo.likeCount--;
        } else {
            this.likeIcon.setImageResource(2131231971);
            FavoriteStore.addFavorite(context, wallpaperInfo);
            FavoriteStore.setFavorite(context, wallpaperInfo.name, true);
            wallpaperInfo.likeCount++;
        }
        wallpaperInfo.favorite = !wallpaperInfo.favorite;
        TextView textView = this.likeCount;
        // The count is turned into a String first, because setText given an int would treat it as
        // a resource id.
        StringBuilder sb = new StringBuilder();
        sb.append(wallpaperInfo.likeCount);
        textView.setText(sb.toString());
    }
}
