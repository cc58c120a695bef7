/*
 * Collects lists of apps for the main screen. Each emitted list enables the action button only
 * when it has items. The first app whose icon is an XmlDrawable, or whose component name is
 * already in the icon repository's cache, becomes the preview through previewFlow. If no app
 * qualifies, previewFlow keeps its old value. emit never suspends and returns Unit.
 */
package app.jalrovik.handlers;

import com.galnerel.edit.studio.MainActivity;

import java.util.Objects;

import java.util.Iterator;
import java.util.List;

import apps.AppItem;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

import app.pager.XmlDrawable;
import app.binding.MainTabsBindingBase;

public final class ActivityFlowCollector implements FlowCollector {

   public final MainActivity activity;

   public ActivityFlowCollector(MainActivity activity) {
      super();

      this.activity = activity;
   }

   @Override
   public Object emit(Object value, Continuation completion) {
      List list = (List) value;
      MainActivity owner = activity;
      MainTabsBindingBase binding = owner.getBinding();

      boolean hasItems = !list.isEmpty();
      binding.actionButton.setEnabled(hasItems);

      AppItem favorite = null;
      Iterator<?> iterator = list.iterator();

      AppItem item;
      while (true) {
         if (!iterator.hasNext()) {
            item = null;
            break;
         }

         item = (AppItem) iterator.next();
         // Either test qualifies an app, and the cache is looked up only for icons that are not
         // XmlDrawables; the scan follows list order and the first match wins.
         if (!(item.iconDrawable instanceof XmlDrawable) && !(owner.getIconRepository()
               .getValue())
               .getCache()
               .containsKey(item.componentName.toString())) {
            continue;
         }

         favorite = item;
         break;
      }

      list.size();
      Objects.toString(favorite);

      if (favorite != null) {
         owner.previewFlow.setValue(favorite);
      }

      return Unit.INSTANCE;
   }
}
