package wallpaper.picker;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

/** One section of the customization picker: makes its view, keeps its state, is released with the screen. */
public interface SectionController {
    SectionView createView(Context context);

    void onSaveInstanceState(Bundle state);

    void release();

    void onHide();

    boolean isAvailable(Context context);
}
