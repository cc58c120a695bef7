/*
 * Concrete binding for a settings form made of three seek-bar containers, three switches, a check
 * box, a text label, a button and a list, all handed straight to the parent class. It binds no
 * variables, and its dirty flag only records whether invalidateAll has run since the last
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class FormBindingImpl extends FormBinding {
    public long dirtyFlags;
    /**
     * Fifteen integer keys mapped to positions 1 through 15, built once by the static initializer
     * when the class is first loaded.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131364533, 1);
        viewIdMap.put(2131362650, 2);
        viewIdMap.put(2131363499, 3);
        viewIdMap.put(2131363500, 4);
        viewIdMap.put(2131364404, 5);
        viewIdMap.put(2131364406, 6);
        viewIdMap.put(2131364004, 7);
        viewIdMap.put(2131362296, 8);
        viewIdMap.put(2131362284, 9);
        viewIdMap.put(2131364405, 10);
        viewIdMap.put(2131363803, 11);
        viewIdMap.put(2131361945, 12);
        viewIdMap.put(2131363753, 13);
        viewIdMap.put(2131363874, 14);
        viewIdMap.put(2131363452, 15);
    }

    /**
     * Arguments pass through unchanged and in the same order, so the order at each call site
     * decides which view each parent field receives. The three seek-bar containers share one type
     * and the three switches share another, so a swap between them still compiles.
     */
    public FormBindingImpl(Object obj, View view, SeekbarContainerView seekbarContainerView, TextView textView, CheckBox checkBox, SwitchMaterial switchMaterial, SeekbarContainerView seekbarContainerView2, SwitchMaterial switchMaterial2, SwitchMaterial switchMaterial3, SeekbarContainerView seekbarContainerView3, AppCompatButton appCompatButton, RecyclerView recyclerView) {
        super(obj, view, seekbarContainerView, textView, checkBox, switchMaterial, seekbarContainerView2, switchMaterial2, switchMaterial3, seekbarContainerView3, appCompatButton, recyclerView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Marks the binding dirty before asking for a rebind, so hasPendingBindings answers true until
     * executeBindings clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
