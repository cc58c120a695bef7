package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SeekbarRecyclerBinding extends ViewDataBinding {
    public final SeekbarContainerView firstSeekbar;
    public final SeekbarContainerView fourthSeekbar;
    public final RecyclerView recyclerView;
    public final SeekbarContainerView secondSeekbar;
    public final SeekbarContainerView thirdSeekbar;

    /**
     * The four seekbar arguments share one type, so swapping two still compiles but wires the
     * wrong view to a field.
     */
    public SeekbarRecyclerBinding(Object obj, View view, SeekbarContainerView seekbarContainerView, SeekbarContainerView seekbarContainerView2, SeekbarContainerView seekbarContainerView3, SeekbarContainerView seekbarContainerView4, RecyclerView recyclerView2) {
        // Zero observable fields are registered with ViewDataBinding.
        super(obj, view, 0);
        this.firstSeekbar = seekbarContainerView;
        this.secondSeekbar = seekbarContainerView2;
        this.thirdSeekbar = seekbarContainerView3;
        this.fourthSeekbar = seekbarContainerView4;
        this.recyclerView = recyclerView2;
    }
}
