/*
 * Bridges animation to badge scale: a Property whose get and set call the static
 * getBadgeScale/setBadgeScale of PagedViewIcon or BubbleTextView, chosen by kind, with values
 * boxed as Float.
 */
package com.welrovan.os14.launcher;

import android.util.Property;

final class PagedViewIcon$1 extends Property {
   // 0 targets PagedViewIcon, any other value BubbleTextView
   public final int kind;

   public PagedViewIcon$1(String name, int kind, Class type) {
      // Property's constructor takes the value type first and the name second, the reverse order
      // of this constructor's parameters.
      super(type, name);
      this.kind = kind;
   }

   @Override
   public final Object get(Object object) {
      switch (kind) {
         case 0:
            return Float.valueOf(PagedViewIcon.getBadgeScale((PagedViewIcon) object));
         default:
            return Float.valueOf(BubbleTextView.getBadgeScale((BubbleTextView) object));
      }
   }

   @Override
   public final void set(Object object, Object value) {
      switch (kind) {
         case 0: {
            PagedViewIcon icon = (PagedViewIcon) object;
            PagedViewIcon.setBadgeScale(icon, ((Float) value).floatValue());
            // Invalidating on each set makes every animation frame redraw the badge at its new
            // scale.
            icon.invalidate();
            return;
         }
         default: {
            BubbleTextView view = (BubbleTextView) object;
            BubbleTextView.setBadgeScale(view, ((Float) value).floatValue());
            view.invalidate();
            return;
         }
      }
   }
}
