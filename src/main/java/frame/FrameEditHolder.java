package frame;

import android.view.View;
import android.view.ViewGroup;

import com.widgetbox.lib.framewidget.AddImageView;

import java.util.List;

/** Helpers of the frame editor's view tree. */
public final class FrameEditHolder {
    private FrameEditHolder() {
    }

    /** Adds every photo slot under view (the view itself included) to list, in tree order. */
    public static void collectImageViews(List<AddImageView> list, View view) {
        if (view instanceof AddImageView) {
            list.add((AddImageView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectImageViews(list, group.getChildAt(i));
            }
        }
    }
}
