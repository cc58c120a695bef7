package la;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import java.util.HashMap;

/** A photo frame's edit view: frame holds the picked crop per slot (ClickDispatcher.kt 13 clears slot 0 before a pick). */
public class FrameEditHolder extends FrameLayout {
    public final Frame frame = new Frame();
    /** Where the finished frame is saved (ClickDispatcher.kt 12); null until the editor is given one. */
    public String savePath;

    public FrameEditHolder(Context context) {
        super(context);
    }

    /** The frame being edited: the crop picked for each of its slots. */
    public static class Frame {
        private final HashMap<Integer, Uri> frame_item_crop = new HashMap<>();

        public HashMap<Integer, Uri> getFrame_item_crop() {
            return frame_item_crop;
        }
    }
}
