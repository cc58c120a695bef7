package app.wallpaper;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.model.WallpaperInfo;

import java.util.ArrayList;

/** A grid of wallpapers: a spinner until they are loaded, then the list. */
public class WallpaperGridFragment extends Fragment {
    public boolean isLoaded;
    public ContentLoadingProgressBar progressBar;
    public final ArrayList<WallpaperInfo> wallpapers = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    /** Shows the grid once loaded, the spinner before. */
    public void updateViews() {
        if (adapter != null && getView() != null) {
            getView().setVisibility(isLoaded ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }
}
