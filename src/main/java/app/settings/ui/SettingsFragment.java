package app.settings.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import events.EditEventListener;

/** The wallpaper settings page; its dialogs report edits to eventHandler. */
public class SettingsFragment extends Fragment {
    /** The page's starting mode. */
    public static final int DEFAULT_MODE = 0;

    /** Receives the page's edit events; set by the page's owner. */
    public EditEventListener eventHandler;

    /** The page's content, hidden from accessibility while something covers it. */
    public View contentView;
}
