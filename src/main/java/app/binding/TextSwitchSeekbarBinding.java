/*
 * Gives typed access to the stroke settings sheet: a title, an on/off switch and two seek-bar
 * containers. inflate builds the sheet, attaches it to root only when asked, and passes the views
 * to the concrete subclass in a fixed order.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
     * The two seek-bar arguments share a type, so their order alone decides which field is which.
     */
    public TextSwitchSeekbarBinding(Object obj, View view, TextView textView, SwitchMaterial switchMaterial, SeekbarContainerView seekbarContainerView, SeekbarContainerView seekbarContainerView2) {
        super(obj, view, 0);
        this.titleText = textView;
        this.enabledSwitch = switchMaterial;
        this.firstSeekbar = seekbarContainerView;
        this.secondSeekbar = seekbarContainerView2;
    }

    /** Inflates layout lib_stroke_bottom_container (the stroke sheet). */
    public static TextSwitchSeekbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.lib_stroke_bottom_container, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // Here firstSeekbar receives the opacity control and secondSeekbar receives the width
        // control.
        return new TextSwitchSeekbarBindingImpl(null, view,
            view.findViewById(R.id.stroke_title),
            view.findViewById(R.id.stroke_switch),
            view.findViewById(R.id.stroke_opacity),
            view.findViewById(R.id.stroke_width));
    }
}
