package iconpack;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The icon-pack section with a tab per title: the options loaded are grouped by title
 * (TopSitesTask's ClockFaceCallback), one page of the pager per tab, and the pack in use selected.
 */
public class IconPackSectionController {
    public final IconPackManager manager;
    public final ArrayList<String> tabTitles = new ArrayList<>();
    public final HashMap<String, ArrayList<IconPackOption>> optionsByTitle = new HashMap<>();
    public IconPackOption selectedOption;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public RecyclerView.Adapter<?> adapter;

    public IconPackSectionController(IconPackManager manager) {
        this.manager = manager;
    }
}
