/*
 * Wraps the icon picker grid's list as a typed field. inflate builds the layout, attaches it to
 * root only on request, and gives the list to the concrete subclass.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.recyclerView = recyclerView2;
    }

    /** Inflates layout lib_icon_preview_layout (the icon picker grid). */
    public static RecyclerPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.lib_icon_preview_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // The list is found by its id in the new view, and recyclerView is null if that id is
        // absent.
        return new RecyclerPanelBindingImpl(null, view,
            view.findViewById(R.id.icon_preview_list));
    }
}
