/*
 * Handles two unrelated kinds of click, chosen by the type code given at construction. Type 0
 * toggles a theme's favorite state from a search result row: the theme object, the row's views and
 * the stored favorite data change together, and the heart icon then animates. Every other type
 * handles a tap on a bottom action bar entry. It deselects the previous action, selects the tapped
 * one unless it was the selected one, forwards the click to a wrapped listener and then starts the
 * first queued sheet state. The three Object fields are cast by type, so each caller must pair the
 * type with matching arguments.
 */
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
import bottomaction.BottomAction;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the favorite toggle; any other value selects the bottom action bar path.
     */
    public final int type;
    /**
     * A ThemeSearchAdapter for type 0, otherwise the BottomActionBar whose selection is changed.
     */
    public final Object extra;
    /**
     * The ThemeInfo being toggled for type 0, otherwise the tapped BottomAction.
     */
    public final Serializable target;
    /**
     * The row's ThemeViewHolder for type 0, otherwise the View.OnClickListener that receives the
     * click after the selection is updated.
     */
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
                ThemeSearchAdapter adapter = (ThemeSearchAdapter) this.extra;
                ThemeSearchMainActivity activity = adapter.activity;
                ThemeInfo themeInfo = (ThemeInfo) this.target;
                // The direction of the toggle comes from the stored favorite state, not from
                // themeInfo.favorite, so the stored data decides.
                boolean isFav = ThemeUtils.isFavorite(activity, themeInfo.themeId);
                ThemeSearchMainActivity activity2 = adapter.activity;
                ThemeViewHolder holder = (ThemeViewHolder) this.context;
                if (!isFav) {
                    // Adding bumps the in-memory count and shows it at once, e.g. 12 becomes 13
                    // and the row reads "13", before the favorite and the new count are saved.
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
                // The zoom animation runs after both adding and removing.
                holder.favoriteView.startAnimation(AnimationUtils.loadAnimation(activity2, R.anim.store_zoom_out));
                return;
            default:
                BottomActionBar actionBar = (BottomActionBar) this.extra;
                BottomAction selectedAction = actionBar.selectedAction;
                BottomActionBar.QueueStateBottomSheetBehavior queueStateBottomSheetBehavior = actionBar.bottomSheetBehavior;
                // A previous action that is null or whose view is not selected is simply cleared.
                // Otherwise it is shown unselected before the click is handled.
                if (selectedAction == null || !((View) actionBar.actionMap.get(actionBar.selectedAction)).isSelected()) {
                    actionBar.selectedAction = null;
                } else {
                    actionBar.setActionSelected(actionBar.selectedAction, false);
                    if (actionBar.hasContent(actionBar.selectedAction)) {
                        queueStateBottomSheetBehavior.enqueue(4);
                    }
                }
                BottomAction clickedAction = (BottomAction) this.target;
                // Clicking the currently selected action leaves nothing selected. A different
                // action becomes the selected and last selected one, and is shown selected.
                if (clickedAction == actionBar.selectedAction) {
                    actionBar.selectedAction = null;
                } else {
                    actionBar.selectedAction = clickedAction;
                    actionBar.lastSelectedAction = clickedAction;
                    actionBar.setActionSelected(clickedAction, true);
                    // State 3 is queued after any state queued for the deselected action, so one
                    // click can leave two entries in the queue, in that order.
                    if (actionBar.hasContent(actionBar.selectedAction)) {
                        queueStateBottomSheetBehavior.enqueue(3);
                    }
                }
                ((View.OnClickListener) this.context).onClick(v);
                if (!queueStateBottomSheetBehavior.stateQueue.isEmpty()) {
                    // Only the head of the queue is passed to setState here; the entry is not
                    // removed, and isQueueProcessing is raised after the call.
                    queueStateBottomSheetBehavior.setState((Integer) queueStateBottomSheetBehavior.stateQueue.getFirst());
                    queueStateBottomSheetBehavior.isQueueProcessing = true;
                    return;
                }
                return;
        }
    }
}
