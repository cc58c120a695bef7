/*
 * Grid span lookup in which a full row is twice the fragment's column count. Widths are chosen by
 * the adapter's view type.
 */
package app.settings.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeByViewType extends GridLayoutManager.SpanSizeLookup {
    public final PickerFragment adapterHolder;
    public final EditorFragment adapter;

    public SpanSizeByViewType(PickerFragment adapterholder, EditorFragment adapter) {
        super();
        adapterHolder = adapterholder;
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int pos) {
        PickerFragment adapterholder = adapterHolder;
        // A negative position skips the type checks and gets a full row.
        if (pos >= 0) {
            EditorFragment adapter = this.adapter;
            // View types 4 and 1 take the whole row
            if (adapter.getItemViewType(pos) != 4 && adapter.getItemViewType(pos) != 1) {
                if (adapter.getItemViewType(pos) == 2) {
                    // This equals the column count, half a row. With 3 columns, types 4 and 1 get
                    // 6 spans, type 2 gets 3, and others get 2.
                    return adapterholder.getColumnCount() * 2 / 2;
                }
                return 2;
            }
        }
        return adapterholder.getColumnCount() * 2;
    }
}
