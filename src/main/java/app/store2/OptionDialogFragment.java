package app.store2;

import androidx.fragment.app.DialogFragment;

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
}
