/*
 * A picker section made of one title line. A tap goes to a ClickDispatcher created with this entry
 * and 1. host is only stored here and is never read in this class. The entry keeps no state, so
 * saving, release and hiding do nothing.
 */
package sections;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.android.wallpaper.picker.SectionView;
import com.welrovan.os14.launcher.R;

import app.customization.ClickDispatcher;
import wallpaper.picker.SectionController;

/** The theme picker's grid-size entry; a tap (ClickDispatcher 1) opens the grid options in host. */
public class GridSettingsEntry implements SectionController {
    public final Object host;

    public GridSettingsEntry(Object host) {
        this.host = host;
    }

    @Override
    public SectionView createView(Context context) {
        // Every call builds a new view with its own listener, so one entry can back several views.
        com.android.customization.picker.SectionView view = new com.android.customization.picker.SectionView(context, null);
        TextView title = new TextView(context);
        title.setText(R.string.pref_desktop_grid_size_title);
        view.addView(title);
        view.setOnClickListener(new ClickDispatcher(this, 1));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean isAvailable(Context context) {
        // The section is offered in every context.
        return true;
    }
}
