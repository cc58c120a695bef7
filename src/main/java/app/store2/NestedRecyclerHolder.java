/*
 * RecyclerView holder for a row that contains its own RecyclerView, stored in a public field.
 */
package app.store2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedRecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public NestedRecyclerHolder(View view) {
        super(view);
    }
}
