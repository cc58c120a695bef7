/*
 * Supplies the main pager's pages from the fragment list in the activity's optionGroupsFlow. Only
 * the current page is resumed; the others stop at STARTED.
 */
package app.jalrovik.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnerel.edit.studio.MainActivity;

import java.util.List;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count is fixed at three, so the list must hold at least three fragments when pages
        // are created.
        return 3;
    }

    @Override
    public Fragment getItem(int pos) {
        return (Fragment) ((List) activity.optionGroupsFlow.getValue()).get(pos);
    }

}
