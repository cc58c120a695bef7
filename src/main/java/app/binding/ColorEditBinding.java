/*
 * Holds the colour edit sheet's views as final fields, so the sheet's code reaches them without
 * repeated lookups. The static bind is the entry point: it finds each view by id once under the
 * inflated color_edit root and passes them to the constructor, which only stores them. The caller
 * gets a concrete SeekbarSpinnerBinding back.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.galnerel.edit.studio.views.SeekbarContainerView;

/**
 * The views of the icon studio's colour edit sheet (ColorEditBottomSheet): gradient angle, two
 * colour swatches, offset x/y, radius and start x/y seekbars, the row around them and the fill-type
 * spinner.
 */
public abstract class ColorEditBinding extends ViewDataBinding {
    public final SeekbarContainerView angleSeekbar;
    public final TextView firstColor;
    public final TextView secondColor;
    public final SeekbarContainerView offsetXSeekbar;
    public final SeekbarContainerView offsetYSeekbar;
    public final SeekbarContainerView radiusSeekbar;
    public final SeekbarContainerView startXSeekbar;
    public final SeekbarContainerView startYSeekbar;
    public final LinearLayout linearLayout;
    public final AppCompatSpinner typeSpinner;

    public ColorEditBinding(Object binding, View root, SeekbarContainerView angleSeekbar, TextView firstColor,
                            TextView secondColor, SeekbarContainerView offsetXSeekbar,
                            SeekbarContainerView offsetYSeekbar, SeekbarContainerView radiusSeekbar,
                            SeekbarContainerView startXSeekbar, SeekbarContainerView startYSeekbar,
                            LinearLayout linearLayout, AppCompatSpinner typeSpinner) {
        // The 0 tells ViewDataBinding that this binding observes no data-binding variables, so no
        // variable change triggers a rebind. The views are set once here and never replaced, since
        // every field is final.
        super(binding, root, 0);
        this.angleSeekbar = angleSeekbar;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.offsetXSeekbar = offsetXSeekbar;
        this.offsetYSeekbar = offsetYSeekbar;
        this.radiusSeekbar = radiusSeekbar;
        this.startXSeekbar = startXSeekbar;
        this.startYSeekbar = startYSeekbar;
        this.linearLayout = linearLayout;
        this.typeSpinner = typeSpinner;
    }

    /** Binds layout color_edit (the colour sheet). */
    public static ColorEditBinding bind(View view) {
        // Each findViewById result is assigned by position, so the argument order must match the
        // constructor's parameter order. An id absent from the inflated layout yields null for
        // that field, with no check here. A view of another class fails the implicit cast with a
        // ClassCastException.
        return new SeekbarSpinnerBinding(null, view,
            view.findViewById(R.id.color_angle),
            view.findViewById(R.id.color_first),
            view.findViewById(R.id.color_second),
            view.findViewById(R.id.color_offset_x),
            view.findViewById(R.id.color_offset_y),
            view.findViewById(R.id.color_radius),
            view.findViewById(R.id.color_start_x),
            view.findViewById(R.id.color_start_y),
            view.findViewById(R.id.color_gradient_controls),
            view.findViewById(R.id.color_type_spinner));
    }
}
