/*
 * Builds the page's view in code: onCreateView makes a RecyclerView with a vertical
 * LinearLayoutManager, keeps it in binding and returns it as the page's root. binding stays null
 * until the view is made, so anything that reads binding.recyclerView has to wait for
 * onCreateView.
 */
package pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A page that lists items in a RecyclerView (ThemeDispatchRunnable 13 redraws it when its items change). */
public class ItemListFragment extends Fragment {
    /** The page's views. */
    public static final class Binding {
        public final RecyclerView recyclerView;

        Binding(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    public Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding = new Binding(recyclerView);
        return recyclerView;
    }
}
