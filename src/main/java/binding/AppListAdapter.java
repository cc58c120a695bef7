/*
 * Binding for the theme store search layout: a static table maps each view id to a slot number.
 * The constructor passes the binding component and root to ThemeBinding, then stores the views it
 * is handed as fields. The search bar, the five section containers and the third section's title
 * have slots but no field here, so fifteen of the twenty-two slotted views are kept.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.views.BackEditText;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.util.FlowLayout;

/** The store's search screen: search bar, results and the hot-word sections (layout theme_lib_search_layout). */
public class AppListAdapter extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 are the bar and its back, edit frame, edit and clear controls; 6 is the
        // results list and 7 the history scroll view.
        viewsWithIds.put(R.id.theme_search_bar, 1);
        viewsWithIds.put(R.id.theme_search_back, 2);
        viewsWithIds.put(R.id.theme_search_edit_frame, 3);
        viewsWithIds.put(R.id.theme_search_edit, 4);
        viewsWithIds.put(R.id.theme_search_clear, 5);
        viewsWithIds.put(R.id.theme_search_results, 6);
        viewsWithIds.put(R.id.theme_search_history, 7);
        // Each hot-word section n takes three slots in turn (container, title and flow) at 5+3n,
        // 6+3n and 7+3n: n = 1 gives 8, 9 and 10, and n = 5 gives 20, 21 and 22.
        viewsWithIds.put(R.id.theme_search_section_1, 8);
        viewsWithIds.put(R.id.theme_search_title_1, 9);
        viewsWithIds.put(R.id.theme_search_flow_1, 10);
        viewsWithIds.put(R.id.theme_search_section_2, 11);
        viewsWithIds.put(R.id.theme_search_title_2, 12);
        viewsWithIds.put(R.id.theme_search_flow_2, 13);
        viewsWithIds.put(R.id.theme_search_section_3, 14);
        viewsWithIds.put(R.id.theme_search_title_3, 15);
        viewsWithIds.put(R.id.theme_search_flow_3, 16);
        viewsWithIds.put(R.id.theme_search_section_4, 17);
        viewsWithIds.put(R.id.theme_search_title_4, 18);
        viewsWithIds.put(R.id.theme_search_flow_4, 19);
        viewsWithIds.put(R.id.theme_search_section_5, 20);
        viewsWithIds.put(R.id.theme_search_title_5, 21);
        viewsWithIds.put(R.id.theme_search_flow_5, 22);
    }

    public final ImageView backButton;
    public final ImageView clearButton;
    public final BackEditText searchEdit;
    public final FlowLayout flow3;
    public final FlowLayout flow4;
    public final TextView title4;
    public final FlowLayout flow5;
    public final TextView title5;
    public final FlowLayout flow2;
    public final TextView title2;
    public final FlowLayout flow1;
    public final TextView title1;
    public final RecyclerView resultList;
    public final FrameLayout editFrame;
    public final ScrollView historyLayout;

    /**
     * Views arrive in this parameter order, not slot order, and each is stored as given, so
     * callers must pass them in exactly this sequence.
     */
    public AppListAdapter(DataBindingComponent bindingComponent, View root,
            ImageView backButton, ImageView clearButton, BackEditText searchEdit, FlowLayout flow3, FlowLayout flow4,
            TextView title4, FlowLayout flow5, TextView title5, FlowLayout flow2, TextView title2, FlowLayout flow1,
            TextView title1, RecyclerView resultList, FrameLayout editFrame, ScrollView historyLayout) {
        // ThemeBinding receives the component and root before any field is set.
        super(bindingComponent, root);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.searchEdit = searchEdit;
        this.flow3 = flow3;
        this.flow4 = flow4;
        this.title4 = title4;
        this.flow5 = flow5;
        this.title5 = title5;
        this.flow2 = flow2;
        this.title2 = title2;
        this.flow1 = flow1;
        this.title1 = title1;
        this.resultList = resultList;
        this.editFrame = editFrame;
        this.historyLayout = historyLayout;
    }
}
