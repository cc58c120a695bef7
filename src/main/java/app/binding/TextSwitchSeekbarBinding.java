package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class TextSwitchSeekbarBinding extends ViewDataBinding {
    public final SwitchMaterial enabledSwitch;
    public final SeekbarContainerView firstSeekbar;
    public final SeekbarContainerView secondSeekbar;
    public final TextView titleText;

    /**
     * The parameter order title, switch, first seekbar, second seekbar fixes the field wiring.
     * Swapping the two seekbars still compiles.
     */
    public TextSwitchSeekbarBinding(Object obj, View view, TextView textView, SwitchMaterial switchMaterial, SeekbarContainerView seekbarContainerView, SeekbarContainerView seekbarContainerView2) {
        // No observable fields are tracked.
        super(obj, view, 0);
        this.titleText = textView;
        this.enabledSwitch = switchMaterial;
        this.firstSeekbar = seekbarContainerView;
        this.secondSeekbar = seekbarContainerView2;
    }
}
