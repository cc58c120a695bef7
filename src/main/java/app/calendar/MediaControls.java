/*
 * A plain horizontal row of three image buttons, created empty; icons and click handling are left
 * to the code that holds its public fields.
 */
package app.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The media widget's row of buttons: replay, play and skip. */
public class MediaControls extends LinearLayout {
    public final ImageView replayButton;
    public final ImageView playButton;
    public final ImageView skipButton;

    public MediaControls(Context context) {
        this(context, null);
    }

    public MediaControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        replayButton = new ImageView(context);
        playButton = new ImageView(context);
        skipButton = new ImageView(context);
        // Insertion order sets the row's order, start to end: replay, play, skip.
        addView(replayButton);
        addView(playButton);
        addView(skipButton);
    }
}
