package app.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

/**
 * The sidebar's cards: one row for each entry of the sidebar list ("sidebar_list_cfg" of "sidebar_pref_name",
 * "a;b;", as SidebarEditActivity saves it), in its order. refresh builds the rows again on the first show and
 * after the list was edited (SidebarLayoutCustom.configChanged).
 */
public class SidebarWidgetPanel extends LinearLayout {
    private boolean built;

    public SidebarWidgetPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void refresh() {
        if (built && !SidebarLayoutCustom.configChanged) {
            return;
        }
        built = true;
        SidebarLayoutCustom.configChanged = false;
        removeAllViews();
        String saved = getContext().getSharedPreferences("sidebar_pref_name", 0).getString("sidebar_list_cfg", "");
        for (String item : saved.split(";")) {
            if (!item.isEmpty()) {
                TextView row = new TextView(getContext());
                row.setPadding(48, 36, 48, 36);
                row.setText(item);
                row.setTag(item);
                addView(row);
            }
        }
    }
}
