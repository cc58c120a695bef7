/*
 * Supplies the rows of a single-choice dialog. values and labels are parallel arrays matched by
 * position, and a row is checked when its value equals current. Each row either reuses convertView
 * or is inflated from the platform's single-choice layout with the builder's context.
 */
package app.store2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** The rows of a choice dialog (the live wallpapers' sort, ClickHandler 4): one label each, the current one checked. */
public final class OptionListAdapter extends BaseAdapter {
    private final MaterialAlertDialogBuilder builder;
    private final int[] values;
    private final int current;
    private final String[] labels;

    public OptionListAdapter(MaterialAlertDialogBuilder builder, int[] values, int current, String[] labels) {
        this.builder = builder;
        this.values = values;
        this.current = current;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // The shorter length keeps getView from indexing past either array; for example, 3 values
        // and 2 labels give 2 rows.
        return Math.min(values.length, labels.length);
    }

    @Override
    public Object getItem(int position) {
        // A position's item is its value (boxed), not its label.
        return values[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(builder.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        row.setText(labels[position]);
        // If several values equal current, each of those rows is checked.
        row.setChecked(values[position] == current);
        return row;
    }
}
