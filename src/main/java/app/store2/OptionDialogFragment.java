package app.store2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickHandler;

import com.welrovan.theme.R;
import com.welrovan.theme.store.LiveWallpaperActivity;

import com.welrovan.theme.store.LiveWallpaper;
import com.welrovan.theme.store.LiveWallpaperAdapter;

import java.util.ArrayList;

/**
 * The live wallpapers in a dialog page: its list and the sort it is shown in. Its sort button
 * (ClickHandler 4) opens the sort dialog, whose choice LiveWallpaperSortListener saves and applies.
 */
public class OptionDialogFragment extends DialogFragment {
    public final ArrayList<LiveWallpaper> wallpaperList = new ArrayList<>();
    public final LiveWallpaperAdapter adapter = new LiveWallpaperAdapter();
    public int sortType;

    /** Shows list in the given sort. */
    public static void applySort(OptionDialogFragment fragment, ArrayList<LiveWallpaper> list, int sortType) {
        fragment.sortType = sortType;
        fragment.adapter.setData(list, new ArrayList<>());
    }

    public Button sortButton;

    /** The sort button over the list; the list starts in the saved sort. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        sortButton = new Button(requireContext());
        sortButton.setText(R.string.sort);
        sortButton.setOnClickListener(new ClickHandler(this, 4));
        root.addView(sortButton);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(-1, -1));
        applySort(this, wallpaperList, LiveWallpaperActivity.getSortType(requireContext()));
        return root;
    }
}
