package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A folder shown opened out on the home screen (layout folder_expand_layout). A tap on its folder icon opens
 * the folder (FolderExpandClickListener); a long press, through its Adapter, is handed to the Launcher with the
 * whole expanded folder as the view pressed (LauncherLongClickListener's case 1).
 */
public class FolderExpandLayout extends FrameLayout {

    public FolderExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onFolderIconClick(FolderExpandLayout layout, FolderIcon icon) {
        if (layout.getContext() instanceof Launcher) {
            ((Launcher) layout.getContext()).openFolder(icon);
        }
    }

    public static Context accessContext(FolderExpandLayout layout) {
        return layout.getContext();
    }

    public static View accessLongClickView(FolderExpandLayout layout) {
        return layout;
    }

    /** Feeds the layout its apps; owner is the layout it fills. */
    public static class Adapter {
        public final FolderExpandLayout owner;

        public Adapter(FolderExpandLayout owner) {
            this.owner = owner;
        }
    }
}
