package wallpaper.picker;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

/** A section of the picker's page: it makes its own view and follows the page's life. */
public interface ShapeViewHolder {
    SectionView createSectionView(Context context);

    boolean isAvailable(Context context);

    void onDestroy();

    void onResume();

    void onSaveInstanceState(Bundle outState);
}
