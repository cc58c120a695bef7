/*
 * Flow collector for MainActivity with two behaviours chosen by mode. Mode 0 takes an IconConfig
 * and hands it to every fragment in the activity's current option groups list. Mode 1 takes an app
 * from previewFlow, shows its icon in the preview image, then asks for a throttled refresh. emit
 * never suspends and returns Unit.
 */
package app.jalrovik.handlers;

import android.graphics.Bitmap;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import app.studio.ui.IconListFragment;
import apps.AppItem;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Objects;

import java.util.Iterator;

public final class MainFlowCollector implements FlowCollector {
   public final MainActivity activity;
   public final int mode;

   public MainFlowCollector(MainActivity activity, int mode) {
       super();
       this.mode = mode;
       this.activity = activity;
   }

   @Override
   public Object emit(Object value, Continuation completion) {
      switch (mode) {
         case 0:
            IconConfig config = (IconConfig) value;
            String configTag = activity.TAG;
            Objects.toString(config);
            Iterator<?> fragments = ((Iterable<?>)activity.optionGroupsFlow.getValue()).iterator();

            while(fragments.hasNext()) {
               // Every element of optionGroupsFlow's list must be an IconListFragment, or this
               // cast throws.
               IconListFragment fragment = (IconListFragment) fragments.next();
               fragment.setIconConfig(config);
            }

            break;

         default:
            AppItem item = (AppItem)value;
            String itemTag = activity.TAG;
            Object current = activity.previewFlow.getValue();
            Objects.toString(item);
            Objects.toString(current);

            Bitmap icon;
            if (item != null) {
               icon = item.icon;
             } else {
               icon = null;
             }

            // A null app, or an app without an icon, leaves the preview as it was.
            if (icon != null) {
               Bitmap newIcon = item.icon;
               activity.getBinding().previewImage.setImageBitmap(newIcon);
               activity.refreshPreviewThrottled();
            }

            break;
      }

       return Unit.INSTANCE;
   }
}
