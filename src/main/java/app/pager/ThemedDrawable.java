/*
 * Draws the child of a shared StateListState that fits the current state, passing bounds, alpha
 * and colour filter to that child; a child picked later also gets the alpha and filter set
 * earlier. setAlpha writes into the StateListState, which is also returned as the constant state.
 */
package app.pager;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

/**
 * A drawable made from a StateListState: it draws the first child whose state set (the child's owner, an int[])
 * matches its own state; a child without a state set matches any state.
 */
public final class ThemedDrawable extends Drawable {
    public final StateListState state;
    private Drawable current;
    private boolean hasAlpha;
    private ColorFilter colorFilter;

    public ThemedDrawable(StateListState state, Resources resources) {
        this.state = state;
        // Picks a child at once for the drawable's initial state.
        onStateChange(getState());
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        Drawable picked = null;
        // A null children array counts as empty, so nothing is picked and draw paints nothing.
        for (PageChangeListener child : state.children != null ? state.children : new PageChangeListener[0]) {
            if (child != null && (child.owner == null || StateSet.stateSetMatches((int[]) child.owner, stateSet))) {
                picked = (Drawable) child.indicator;
                break;
            }
        }
        // If the same child stays picked, only that child's own state change is reported; a switch
        // to another child, or to null, always counts as a change and redraws.
        if (picked == current) {
            return current != null && current.setState(stateSet);
        }
        current = picked;
        if (current != null) {
            current.setState(stateSet);
            current.setBounds(getBounds());
            // Alpha is pushed only after setAlpha has been called, so until then a child keeps its
            // own alpha.
            if (hasAlpha) {
                current.setAlpha(state.alpha);
            }
            if (colorFilter != null) {
                current.setColorFilter(colorFilter);
            }
        }
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (current != null) {
            current.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            current.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        hasAlpha = true;
        if (current != null) {
            current.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        if (current != null) {
            current.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
