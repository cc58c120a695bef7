package app.ui.toggle;

import android.view.View;

import app.handlers.MineThemeAdapter;

/** Kind 1: a tap on a theme's preview on "my themes" applies that theme (MineThemeTabView.applyTheme). */
public final class ToggleListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object owner;

    public ToggleListener(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((MineThemeAdapter) owner).tabView.applyTheme(position);
        }
    }
}
