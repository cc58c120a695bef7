/*
 * Holds typed references to the pack-grid screen's views so callers skip repeated lookups. inflate
 * builds the view tree with no parent, finds the two buttons, the content layout and the list by
 * id, and passes them to the concrete subclass. The empty-state text is looked up inside the
 * constructor, so every construction path resolves it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

public abstract class ButtonLayoutRecyclerBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final Button firstButton;
    public final RecyclerView recyclerView;
    public final Button secondButton;
    /** Sits in the grid's layout: centred while the list is empty, at the top once it is not. */
    public final TextView emptyView;

    /**
     * Arguments come in the order button, layout, button, list; both buttons share a type, so
     * swapping them compiles and silently swaps which view each field names.
     */
    public ButtonLayoutRecyclerBinding(Object obj, View view, Button button, ConstraintLayout constraintLayout, Button button2, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.firstButton = button;
        this.contentLayout = constraintLayout;
        this.secondButton = button2;
        this.recyclerView = recyclerView2;
        this.emptyView = view.findViewById(R.id.home_empty_view);
    }

    /** Inflates layout lib_home_activity_layout (the icon studio's pack grid, Apply and New). */
    public static ButtonLayoutRecyclerBinding inflate(LayoutInflater inflater) {
        // With a null root and attachToRoot false the view comes back unattached, so the caller
        // must attach it, for example as an activity's content view.
        View view = inflater.inflate(R.layout.lib_home_activity_layout, null, false);
        return new ButtonLayoutRecyclerBindingImpl(null, view, view.findViewById(R.id.home_first_button),
                view.findViewById(R.id.home_content_layout), view.findViewById(R.id.home_second_button),
                view.findViewById(R.id.home_recycler_view));
    }
}
