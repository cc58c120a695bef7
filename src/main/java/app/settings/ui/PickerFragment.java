package app.settings.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

/**
 * The wallpaper picker grid: tiles laid out in getColumnCount() columns, each tileSize big (a
 * column wide, with the screen's aspect ratio, as a wallpaper is).
 */
public class PickerFragment extends Fragment {
    /** The narrowest a tile may be, in dp; the column count follows from it. */
    private static final int MIN_TILE_WIDTH_DP = 120;

    public Point tileSize = new Point();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels / columnsFor(metrics);
        tileSize = new Point(width, (int) (width * (float) Math.max(metrics.heightPixels, metrics.widthPixels)
                / Math.min(metrics.heightPixels, metrics.widthPixels)));
    }

    /** The number of tile columns that fit the window, at least 2. */
    public int getColumnCount() {
        return columnsFor(getResources().getDisplayMetrics());
    }

    private static int columnsFor(DisplayMetrics metrics) {
        return Math.max(2, (int) (metrics.widthPixels / metrics.density) / MIN_TILE_WIDTH_DP);
    }

    /** The activity that shows this page. */
    public PickerHost getPickerHost() {
        return (PickerHost) getActivity();
    }
}
