/*
 * Wraps the icon-pack picker's list as a typed field; inflate builds the picker layout and hands
 * its list to the concrete subclass.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.recyclerView = recyclerView2;
    }

    /** Inflates layout lib_iconpack_select_layout (the icon pack picker). */
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout is inflated against root without being attached, then added by hand when
        // asked, so a null root with attachToRoot true fails at addView.
        View view = inflater.inflate(R.layout.lib_iconpack_select_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new RecyclerListBindingImpl(null, view,
            view.findViewById(R.id.iconpack_list));
    }
}
