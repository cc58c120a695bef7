/*
 * Holds one list view as a typed field; there is no inflate or bind helper, so callers construct
 * the concrete subclass directly.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSectionBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerSectionBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.recyclerView = recyclerView2;
    }
}
