/*
 * Feeds a single-choice dialog list from parallel arrays: values gives the row count and the ids,
 * labels gives the text, and checkedIndex marks the one checked row. A row reuses a recycled view
 * when one is offered; otherwise it inflates the platform's single-choice layout with the
 * builder's context.
 */
package app.themestore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The rows of a single-choice dialog list: one label per value, the row at checkedIndex checked
 * (the live-wallpaper sort dialog: values 0, 1, 2 and the sort names).
 */
public final class SingleChoiceAdapter extends BaseAdapter {
    public final MaterialAlertDialogBuilder builder;
    public final int[] values;
    public final int checkedIndex;
    public final String[] labels;

    public SingleChoiceAdapter(MaterialAlertDialogBuilder builder, int[] values, int checkedIndex, String[] labels) {
        this.builder = builder;
        this.values = values;
        this.checkedIndex = checkedIndex;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // The count comes from values, so labels must be at least as long, or getItem and getView
        // throw ArrayIndexOutOfBoundsException.
        return values.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the value, not the position: with values {0, 1, 2}, position 2 reports id 2.
        return values[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(builder.getContext())
                        .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        row.setText(labels[position]);
        row.setChecked(position == checkedIndex);
        return row;
    }
}
