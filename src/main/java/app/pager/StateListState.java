/*
 * Shared constant state for ThemedDrawable: both newDrawable overloads hand this object to a new
 * ThemedDrawable, with or without Resources. Its children array reuses PageChangeListener as a
 * holder whose owner holds an int[] and whose indicator holds a Drawable.
 */
package app.pager;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class StateListState extends Drawable.ConstantState {
    public int alpha;
    public boolean autoMirrored;
    public PageChangeListener[] children;
    public int configFlags;
    public int configChanges;
    public boolean dither;
    public int density;
    public boolean mutated;
    public int[] stateSet;
    public int constantSize;
    public boolean variablePadding;

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        // True when stateSet is set or the superclass allows theming; otherwise the first three
        // children decide, so children must hold at least three non-null entries.
        if (this.stateSet == null && !super.canApplyTheme()) {
            for (int i = 0; i < 3; i++) {
                PageChangeListener pageChangeListener = this.children[i];
                if (((int[]) pageChangeListener.owner) != null) {
                    return true;
                }
                Drawable drawable = (Drawable) pageChangeListener.indicator;
                if (drawable != null && drawable.canApplyTheme()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // Reports a configuration change in either mask as affecting this state.
        return this.configFlags | this.configChanges;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new ThemedDrawable(this, null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new ThemedDrawable(this, resources);
    }
}
