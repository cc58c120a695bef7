package widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/** The progress dialog shown while a theme is applied; layoutId (when set) is its own layout. */
public class ThemeProgressDialog extends ProgressDialog {
    public int layoutId;

    public ThemeProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }
}
