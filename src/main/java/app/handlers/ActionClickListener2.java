package app.handlers;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.android.wallpaper.widget.BottomActionBar;
import com.welrovan.theme.R;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.ThemeSearchMainActivity;

import java.io.Serializable;

import model.ThemeInfo;
import viewholders.ThemeViewHolder;

/**
 * One listener for two click sites, chosen by type. 0 toggles a theme favorite in search results;
 * any other value handles a bottom action bar button. extra, target and context are cast
 * differently for each type.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object extra;
    public final Serializable target;
    public final Object context;

    public ActionClickListener2(int type, Serializable target, Object extra, Object context) {
        this.type = type;
        this.extra = extra;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                SearchResultAdapter adapter = (SearchResultAdapter) this.extra;
                ThemeSearchMainActivity activity = adapter.activity;
                ThemeInfo themeInfo = (ThemeInfo) this.target;
                // The toggle follows the stored favorite state from ThemeUtils, not
                // themeInfo.favorite.
                boolean isFav = ThemeUtils.isFavorite(activity, themeInfo.themeId);
                ThemeSearchMainActivity activity2 = adapter.activity;
                ThemeViewHolder holder = (ThemeViewHolder) this.context;
                if (!isFav) {
                    // Adding a favorite raises likeCount, shows it and saves it.
                    themeInfo.likeCount++;
                    holder.likeCountView.setText(String.valueOf(themeInfo.likeCount));
                    ThemeUtils.addFavorite(activity2, themeInfo);
                    ThemeUtils.saveLikeCount(activity2, themeInfo.likeCount, themeInfo.themeId);
                    holder.favoriteView.setImageResource(R.drawable.ic_favorite);
                    themeInfo.favorite = true;
                    com.bumptech.glide.f.B(activity2, "theme_click_favorite");
                    ThemeUtils.setFavoriteState(activity2, themeInfo.themeId, true);
                } else {
                    ThemeUtils.removeFavorite(activity2, themeInfo);
                    themeInfo.likeCount--;
                    holder.likeCountView.setText(String.valueOf(themeInfo.likeCount));
                    themeInfo.favorite = false;
                    holder.favoriteView.setImageResource(R.drawable.ic_favorite_black);
                    ThemeUtils.setFavoriteState(activity2, themeInfo.themeId, false);
                }
                // The zoom animation plays on both add and remove.
                holder.favoriteView.startAnimation(AnimationUtils.loadAnimation(activity2, R.anim.store_zoom_out));
                return;
            default:
                BottomActionBar actionBar = (BottomActionBar) this.extra;
                p1.d_2 selectedAction = actionBar.g_2;
                BottomActionBar.QueueStateBottomSheetBehavior queueStateBottomSheetBehavior = actionBar.e;
                // A previous action that is null or whose view is not selected is simply cleared.
                // Otherwise i is called on it with false before the click is handled.
                if (selectedAction == null || !((View) actionBar.a.get(actionBar.g_2)).isSelected()) {
                    actionBar.g_2 = null;
                } else {
                    actionBar.i(actionBar.g_2, false);
                    if (actionBar.f(actionBar.g_2)) {
                        queueStateBottomSheetBehavior.a(4);
                    }
                }
                p1.d_2 clickedAction = (p1.d_2) this.target;
                // Clicking the currently selected action leaves nothing selected. A different
                // action becomes g_2 and h, and i is called on it with true.
                if (clickedAction == actionBar.g_2) {
                    actionBar.g_2 = null;
                } else {
                    actionBar.g_2 = clickedAction;
                    actionBar.h = clickedAction;
                    actionBar.i(clickedAction, true);
                    if (actionBar.f(actionBar.g_2)) {
                        queueStateBottomSheetBehavior.a(3);
                    }
                }
                ((View.OnClickListener) this.context).onClick(v);
                if (!queueStateBottomSheetBehavior.a.isEmpty()) {
                    queueStateBottomSheetBehavior.setState((Integer) queueStateBottomSheetBehavior.a.getFirst());
                    queueStateBottomSheetBehavior.b = true;
                    return;
                }
                return;
        }
    }
}
