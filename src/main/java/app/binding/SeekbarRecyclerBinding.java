/*
 * Gives typed access to the shape editor's bottom sheet, which holds four seek-bar containers and
 * a list. inflate builds the sheet, attaches it to root only on request, and passes the views in a
 * fixed order that ties each generic field name to one control.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import com.welrovan.os14.launcher.R;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SeekbarRecyclerBinding extends ViewDataBinding {
    public final SeekbarContainerView firstSeekbar;
    public final SeekbarContainerView fourthSeekbar;
    public final RecyclerView recyclerView;
    public final SeekbarContainerView secondSeekbar;
    public final SeekbarContainerView thirdSeekbar;

    /**
     * The four seek-bar arguments share one type, so argument position alone decides which control
     * each field names.
     */
    public SeekbarRecyclerBinding(Object obj, View view, SeekbarContainerView seekbarContainerView, SeekbarContainerView seekbarContainerView2, SeekbarContainerView seekbarContainerView3, SeekbarContainerView seekbarContainerView4, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.firstSeekbar = seekbarContainerView;
        this.secondSeekbar = seekbarContainerView2;
        this.thirdSeekbar = seekbarContainerView3;
        this.fourthSeekbar = seekbarContainerView4;
        this.recyclerView = recyclerView2;
    }

    /** Inflates layout lib_shape_edit_bottom_container (shape list, rotation, offset x/y, size). */
    public static SeekbarRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.lib_shape_edit_bottom_container, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // By this order, firstSeekbar is the rotation control, secondSeekbar is offset x,
        // thirdSeekbar is offset y, fourthSeekbar is size, and recyclerView is the shape list.
        return new SeekbarRecyclerBindingImpl(null, view, view.findViewById(R.id.shape_rotation),
            view.findViewById(R.id.shape_offset_x), view.findViewById(R.id.shape_offset_y),
            view.findViewById(R.id.shape_size), view.findViewById(R.id.shape_list));
    }
}
