/*
 * Holds ready references to the fourteen views of the decoration settings sheet, so callers reach
 * each control through a field instead of a lookup. The static bind finds every view under a root
 * by its id, once, and passes them by position to the concrete SettingsBinding, whose constructor
 * feeds this one. All fields are final and are set only there.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The views of the icon studio's decoration settings (DecorationFragment): display-mode switch (a),
 * rotation (b), colour swatch (c), fill-colour box (d), decoration list (e), offset x/y (f, g),
 * opacity (h), target switches (i, j), shuffle switch (k), image list (l), scale (m) and the image
 * button (n).
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    /**
     * Each field holds the view passed in the constructor parameter of the same letter, or null
     * when bind found no view for its id.
     */
    public final SwitchCompat a;
    public final SeekbarContainerView b;
    public final TextView c;
    public final CheckBox d;
    public final RecyclerView e;
    public final SeekbarContainerView f;
    public final SeekbarContainerView g;
    public final SeekbarContainerView h;
    public final SwitchMaterial i;
    public final SwitchMaterial j;
    public final SwitchMaterial k;
    public final RecyclerView l;
    public final SeekbarContainerView m;
    public final AppCompatButton n;

    public SettingsBindingBase(Object binding, View root, SwitchCompat a, SeekbarContainerView b, TextView c,
                               CheckBox d, RecyclerView e, SeekbarContainerView f, SeekbarContainerView g,
                               SeekbarContainerView h, SwitchMaterial i, SwitchMaterial j, SwitchMaterial k,
                               RecyclerView l, SeekbarContainerView m, AppCompatButton n) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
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
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    /** Binds layout settings (the decoration sheet). */
    public static SettingsBindingBase bind(View view) {
        // The argument order must match the constructor's parameters a to n. Same-typed views
        // (five seekbar containers, three switches, two lists) would swap silently if reordered. A
        // missing id gives null, and a view of another type fails with ClassCastException when it
        // is passed on. The binding component is null.
        return new SettingsBinding(null, view,
            view.findViewById(R.id.decoration_display_mode),
            view.findViewById(R.id.decoration_rotation),
            view.findViewById(R.id.decoration_color),
            view.findViewById(R.id.decoration_fill_color),
            view.findViewById(R.id.decoration_list),
            view.findViewById(R.id.decoration_offset_x),
            view.findViewById(R.id.decoration_offset_y),
            view.findViewById(R.id.decoration_opacity),
            view.findViewById(R.id.decoration_target_foreground),
            view.findViewById(R.id.decoration_target_background),
            view.findViewById(R.id.decoration_shuffle),
            view.findViewById(R.id.decoration_image_list),
            view.findViewById(R.id.decoration_scale),
            view.findViewById(R.id.decoration_image_button));
    }
}
