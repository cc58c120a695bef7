/*
 * Builds the rows of a single-choice list: one row per entry of sortTypes, its text from labels at
 * the same position and its check set when that type equals currentSort. getItemId returns the
 * sort type rather than the position, so a click listener's id argument is the chosen type itself.
 */
package handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/**
 * The theme store's sort dialog (ActionClickListener 1): one single-choice row per sort type,
 * labelled from labels, with the saved type checked.
 */
public class SortOptionAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Parallel to labels; labels must be at least as long, since getCount follows sortTypes and a
     * shorter labels array throws in getItem and getView.
     */
    public final int[] sortTypes;
    public final int currentSort;
    public final String[] labels;

    public SortOptionAdapter(Context context, int[] sortTypes, int currentSort, String[] labels) {
        this.context = context;
        this.sortTypes = sortTypes;
        this.currentSort = currentSort;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return sortTypes.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return sortTypes[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        view.setText(labels[position]);
        view.setChecked(sortTypes[position] == currentSort);
        return view;
    }
}
