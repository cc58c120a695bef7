package handler;

import android.app.Activity;
import android.view.View;

/** A click that goes back: kind 7 closes the wallpaper wall's setup screen. */
public class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 7) {
            ((Activity) target).finish();
        }
    }
}
