package colors;

import android.widget.TextView;

/** Recolours a group of labels; app.color.tile.UiUpdateRunnable 1 sets the colour on its labels and on extraLabel. */
public class TextColorController {
    /** A further label recoloured with the others (none: null). */
    public TextView extraLabel;
}
