/*
 * Abstract holder of the setup screen's views, all set once through the constructor and kept
 * final. It holds the GL surface that draws the wall, the back and apply buttons, the image list
 * with its count, and the radio group with its four interval choices. A generated subclass
 * supplies the binding logic and the id-to-slot table that finds these views.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.wallpaperwall.views.WallGLSurfaceView;

/** The views of the wallpaper-wall setup screen (layout wallpaper_wall_preview_layout). */
public abstract class WallpaperWallPreviewBinding extends ViewDataBinding {
    public final TextView applyButton;
    public final RadioGroup intervalGroup;
    public final LinearLayout intervalLayout;
    /**
     * The four interval buttons are kept apart from intervalGroup, so a single choice can be
     * checked or read directly.
     */
    public final RadioButton interval10Min;
    public final RadioButton interval12Hour;
    public final RadioButton interval1Hour;
    public final RadioButton interval30Min;
    public final RecyclerView imageList;
    public final TextView countText;
    public final TextView backButton;
    public final WallGLSurfaceView wallSurfaceView;

    protected WallpaperWallPreviewBinding(Object bindingComponent, View root, TextView applyButton,
            RadioGroup intervalGroup, LinearLayout intervalLayout, RadioButton interval10Min,
            RadioButton interval12Hour, RadioButton interval1Hour, RadioButton interval30Min,
            RecyclerView imageList, TextView countText, TextView backButton, WallGLSurfaceView wallSurfaceView) {
        // The 0 tells ViewDataBinding that this layout has no local observable fields to watch.
        super(bindingComponent, root, 0);
        this.applyButton = applyButton;
        this.intervalGroup = intervalGroup;
        this.intervalLayout = intervalLayout;
        this.interval10Min = interval10Min;
        this.interval12Hour = interval12Hour;
        this.interval1Hour = interval1Hour;
        this.interval30Min = interval30Min;
        this.imageList = imageList;
        this.countText = countText;
        this.backButton = backButton;
        this.wallSurfaceView = wallSurfaceView;
    }
}
