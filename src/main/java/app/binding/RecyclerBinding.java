/*
 * Gives typed access to the option list inside a view that already exists; bind looks the list up
 * by id and inflates nothing.
 */
package app.binding;

import android.view.View;
import com.welrovan.os14.launcher.R;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.recyclerView = recyclerView2;
    }

    /** Binds a layout whose root is the option list (fragment_editor_option_list). */
    public static RecyclerBinding bind(View view) {
        // A view lacking that id yields a null recyclerView rather than an error.
        return new RecyclerBindingImpl(null, view, view.findViewById(R.id.option_list));
    }
}
