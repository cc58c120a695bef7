package freestyle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The apps of a free-style widget being set up, one row each. */
public abstract class FreeStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Object> apps = new ArrayList<>();

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
