/*
 * LiveData observer for the app list. On each change it gives the widget's current style a fresh
 * copy of the repository's cached apps and reloads the widget's saved style. The delivered list is
 * only cast and sized; the apps come from the static cache instead.
 */
package app.freestyle.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.freestyle.data.FreeStyleRepository;
import app.freestyle.style.BaseFreeStyle;
import app.freestyle.style.FreeStyle;

public final class CacheChangeObserver implements Observer {
    public final Context context;
    public final FreeStyleWidgetView widget;

    public CacheChangeObserver(FreeStyleWidgetView freeStyleWidgetView, Context context2) {
        this.widget = freeStyleWidgetView;
        this.context = context2;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        arrayList.size();
        FreeStyleWidgetView freeStyleWidgetView = this.widget;
        FreeStyle freeStyle = freeStyleWidgetView.style;
        // With no style built yet there is nothing to refresh, so the change is ignored.
        if (freeStyle != null) {
            ((BaseFreeStyle) freeStyle).apps = new ArrayList(FreeStyleRepository.cachedApps);
            freeStyleWidgetView.loadStyle(freeStyleWidgetView.styleId);
        }
    }
}
