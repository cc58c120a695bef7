/*
 * Concrete binding for a tabbed main screen holding a pager, a tab strip, links, buttons and
 * labels. The constructor forwards all sixteen views, in order, to MainTabsBindingBase. A single
 * long dirtyFlags, read and written only under the instance lock, records whether a rebind is
 * pending. invalidateAll raises it and schedules a rebind, and executeBindings lowers it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding extends MainTabsBindingBase {
  /**
   * Sixteen raw resource ids keyed to indexes 1 through 16; the constructor also takes sixteen
   * views.
   */
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131364505,1);
    viewIds.put(2131362426,2);
    viewIds.put(2131363811,3);
    viewIds.put(2131363439,4);
    viewIds.put(2131363474,5);
    viewIds.put(2131363605,6);
    viewIds.put(2131362201,7);
    viewIds.put(2131363859,8);
    viewIds.put(2131362035,9);
    viewIds.put(2131363618,10);
    viewIds.put(2131362944,11);
    viewIds.put(2131363271,12);
    viewIds.put(2131362973,13);
    viewIds.put(2131361913,14);
    viewIds.put(2131364321,15);
    viewIds.put(2131362347,16);
  }
  public long dirtyFlags;

  public MainTabsBinding(Object binding, View root, ImageView addButton,
      TextView artworksText, TextView button, ViewPager canvasPager,
      LinearLayout collaborationLink, ImageView collaborationText, TextView colorsText,
      ConstraintLayout constraintLayout, ImageView createNewCategory, TextView editButton,
      LinearLayout editorLink, TextView editorText, FrameLayout home,
      TextView image, TextView galnerelText,
      TabLayout tabLayout) {
    // Argument order must match the base constructor's parameter order. Swapping two views of the
    // same type would still compile but would bind the wrong widgets.
    super(binding, root, addButton, artworksText, button, canvasPager, collaborationLink, collaborationText, colorsText, constraintLayout, createNewCategory, editButton, editorLink, editorText, home, image, galnerelText, tabLayout);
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
      // The flag is raised before requestRebind, so hasPendingBindings already reports true by the
      // time the rebind is scheduled.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change asks for a rebind.
    return false;
  }
}
