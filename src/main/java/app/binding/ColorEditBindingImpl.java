package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.galnerel.edit.studio.views.SeekbarContainerView;

/** The colour sheet's binding (layout color_edit); it binds no variables. */
public final class ColorEditBindingImpl extends ColorEditBinding {
  public long dirtyFlags;

  public ColorEditBindingImpl(Object binding, View root, SeekbarContainerView angleSeekbar, TextView firstColor,
      TextView secondColor, SeekbarContainerView offsetXSeekbar, SeekbarContainerView offsetYSeekbar,
      SeekbarContainerView radiusSeekbar, SeekbarContainerView startXSeekbar, SeekbarContainerView startYSeekbar,
      LinearLayout linearLayout, AppCompatSpinner typeSpinner) {
    super(binding, root, angleSeekbar, firstColor, secondColor, offsetXSeekbar, offsetYSeekbar, radiusSeekbar,
        startXSeekbar, startYSeekbar, linearLayout, typeSpinner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) 
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
