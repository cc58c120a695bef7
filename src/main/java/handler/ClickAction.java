package handler;

import android.app.Activity;
import android.view.View;

/** A screen's click; type 6: its back button closes the screen (the theme store's tabs). */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickAction(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 6) {
            ((Activity) target).finish();
        }
    }
}
