/*
 * Gives typed access to the glossy settings sheet: three seek-bar containers and two switches,
 * built by inflate and handed to the concrete subclass. The field names are generic, so the
 * argument order in inflate is what links each field to a control.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SwitchSeekbarBinding extends ViewDataBinding {
    public final SeekbarContainerView firstSeekbar;
    public final SwitchMaterial firstSwitch;
    public final SeekbarContainerView secondSeekbar;
    public final SwitchMaterial secondSwitch;
    public final SeekbarContainerView thirdSeekbar;

    /**
     * Seek bars and switches alternate in the argument list, so swapping two arguments of the same
     * type changes their meaning without a compile error.
     */
    public SwitchSeekbarBinding(Object obj, View view, SeekbarContainerView seekbarContainerView, SwitchMaterial switchMaterial, SeekbarContainerView seekbarContainerView2, SwitchMaterial switchMaterial2, SeekbarContainerView seekbarContainerView3) {
        super(obj, view, 0);
        this.firstSeekbar = seekbarContainerView;
        this.firstSwitch = switchMaterial;
        this.secondSeekbar = seekbarContainerView2;
        this.secondSwitch = switchMaterial2;
        this.thirdSeekbar = seekbarContainerView3;
    }

    /** Inflates layout lib_glossy_config_bottom_container (the glossy sheet). */
    public static SwitchSeekbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.lib_glossy_config_bottom_container, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // By this order, firstSeekbar is the angle control, firstSwitch is the glossy switch,
        // secondSeekbar is opacity, secondSwitch is background, and thirdSeekbar is radius.
        return new SwitchSeekbarBindingImpl(null, view,
            view.findViewById(R.id.glossy_angle),
            view.findViewById(R.id.glossy_switch),
            view.findViewById(R.id.glossy_opacity),
            view.findViewById(R.id.glossy_background),
            view.findViewById(R.id.glossy_radius));
    }
}
