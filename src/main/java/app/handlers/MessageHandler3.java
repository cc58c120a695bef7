/*
 * Handler whose behaviour is fixed at construction by mode: mode 0 switches a NewThemeTabActivity
 * between its empty and content views, mode 1 shows weather data or an error in a
 * WidgetWeatherActivity, and mode 2, set by the second constructor, acts on a weakly referenced
 * object on the main looper. Within each mode the message's what code selects the action, and
 * codes not checked for are ignored.
 */
package app.handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import android.app.Activity;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.weather.widget.WidgetWeatherActivity;

import app.widget.core.WeatherData;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class MessageHandler3 extends Handler {
    public final int mode;
    public final Object target;

    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
     * builds it; mode should be 0 or 1 to match the activity type.
     */
    public MessageHandler3(Activity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    /**
     * Only a weak reference is kept, so queued messages do not keep the object alive; mode is
     * always 2 here.
     */
    public MessageHandler3(pl.droidsonroids.gif.d_2 d) {
        super(Looper.getMainLooper());
        this.mode = 2;
        this.target = new WeakReference<pl.droidsonroids.gif.d_2>(d);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                // Only what 7 is acted on; an empty themeList shows emptyView, otherwise
                // contentView is shown and the adapter, if one exists, is refreshed.
                if(msg.what==7){
                    NewThemeTabActivity activity = (NewThemeTabActivity) this.target;
                    if(activity.themeList.size()==0){
                        activity.contentView.setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        activity.contentView.setVisibility(View.VISIBLE);
                        activity.emptyView.setVisibility(View.GONE);
                        if(activity.adapter!=null){
                            activity.adapter.notifyDataSetChanged();
                        }
                    }
                }
                return;
            case 1:
                super.handleMessage(msg);
                int i = msg.what;
                // Code 105 carries weather data in obj and 404 switches to the error view; all
                // other codes pass through with no effect.
                if(i != 105) {
                    if(i == 404) {
                        WidgetWeatherActivity activity = (WidgetWeatherActivity) this.target;
                        activity.loadingView.setVisibility(View.INVISIBLE);
                        activity.contentView.setVisibility(View.INVISIBLE);
                        activity.errorView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Object weather = msg.obj;
                    // An obj that is not WeatherData is dropped without any view change.
                    if (weather != null && weather instanceof WeatherData) {
                        WidgetWeatherActivity activity = (WidgetWeatherActivity) this.target;
                        // The activity's current unit and a key derived from its location id are
                        // passed along with the new data.
                        WidgetWeatherActivity.updateWeather(activity, (WeatherData) weather, activity.currentUnit, WidgetWeatherActivity.toLocationKey(activity.location.id));
                    }
                }
                return;
            default:
                pl.droidsonroids.gif.d_2 drawable = ((WeakReference<pl.droidsonroids.gif.d_2>) target).get();
                // Once the referenced object has been collected, pending messages are simply
                // discarded.
                if(drawable == null) {
                    return;
                }
                if (msg.what == -1) {
                    // what -1 only asks the object to redraw itself.
                    drawable.invalidateSelf();
                } else {
                    Iterator iterator = drawable.h.iterator();
                    if (iterator.hasNext()) {
                        com.google.common.base.a_2.v(iterator.next());
                        throw null;
                    }
                }
                return;
        }
    }
}
