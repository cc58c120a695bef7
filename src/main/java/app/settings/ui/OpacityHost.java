package app.settings.ui;

import android.widget.TextView;

/**
 * The icon style sliders' host: the listener told of the icon's size and position as the sliders
 * move, and the labels that show the values.
 */
public class OpacityHost {
    public IconSizeListener sizeListener;
    public final Labels binding;

    public OpacityHost(TextView sizeText, TextView valueText) {
        binding = new Labels(sizeText, valueText);
    }

    public static class Labels {
        /** The size slider's percentage, and the position slider's value. */
        public final TextView sizeText;
        public final TextView valueText;

        Labels(TextView sizeText, TextView valueText) {
            this.sizeText = sizeText;
            this.valueText = valueText;
        }
    }
}
