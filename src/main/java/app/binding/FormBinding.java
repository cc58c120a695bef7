package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The views of the icon studio's texture form (TextureFragment): rotation (a), colour swatch (b),
 * fill-colour box (c), on/off switch (d), opacity (e), two target switches (f, g), scale (h),
 * image button (i) and the texture list (j).
 */
public abstract class FormBinding extends ViewDataBinding {
    public final SeekbarContainerView a;
    public final TextView b;
    public final CheckBox c;
    public final SwitchMaterial d;
    public final SeekbarContainerView e;
    public final SwitchMaterial f;
    public final SwitchMaterial g;
    public final SeekbarContainerView h;
    public final AppCompatButton i;
    public final RecyclerView j;

    public FormBinding(Object binding, View root, SeekbarContainerView a, TextView b, CheckBox c, SwitchMaterial d,
                       SeekbarContainerView e, SwitchMaterial f, SwitchMaterial g, SeekbarContainerView h,
                       AppCompatButton i, RecyclerView j) {
        super(binding, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    /** Binds layout form (the texture sheet). */
    public static FormBinding bind(View view) {
        return new FormBindingImpl(null, view,
            view.findViewById(R.id.texture_rotation),
            view.findViewById(R.id.texture_color),
            view.findViewById(R.id.texture_fill_color),
            view.findViewById(R.id.texture_switch),
            view.findViewById(R.id.texture_opacity),
            view.findViewById(R.id.texture_target_foreground),
            view.findViewById(R.id.texture_target_background),
            view.findViewById(R.id.texture_scale),
            view.findViewById(R.id.texture_image_button),
            view.findViewById(R.id.texture_list));
    }
}
