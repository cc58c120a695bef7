/*
 * Dispatches each broadcast to one of five handlers chosen by the type code, each casting target
 * to its own class. The handlers apply a colour mode to a digital clock, rebind a workspace item,
 * refresh a switch icon held through a weak reference, react to package add, change, remove and
 * external-storage events for a package monitor, and reload a free-style widget whose id matches.
 * No handler checks the cast, so type and target must agree.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.weather.widget.LiuDigtalClock;

import utils.IconBitmapUtils;

import app.freestyle.ui.FreeStyleWidgetView;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import launcher.WorkspaceItemUpdater;

import compat.PackageHelper;
import compat.PackageMonitor;

import switcher.StateSwitch;

/**
 * Broadcast receiver whose handling is chosen by {@code type}; {@code target} is the object it updates.
 */
public final class EventReceiver extends BroadcastReceiver {


    /**
     * Not final. The no-argument constructor leaves it null, so a WeakReference must be assigned
     * before the first broadcast, or the type 2 branch throws NullPointerException.
     */
    public Object target;

    public final int type;

    /**
     * Type 2 expects target to be a WeakReference to a StateSwitch.
     */
    public EventReceiver() {
        this.type = 2;
    }


    public EventReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                String action = intent.getAction();
                String value = intent.getStringExtra("extra_color");
                // Auto, Dark and Light are distinct values, so at most one flag is true. For
                // example, "Dark" sets auto false, dark true and light false. Any other value,
                // including a missing extra, leaves all three colour flags untouched.
                boolean switchInsideBig = TextUtils.equals("Auto", value);
                boolean blackOut = TextUtils.equals("Dark", value);
                boolean whiteOut = TextUtils.equals("Light", value);
                if (switchInsideBig || blackOut || whiteOut) {
                    LiuDigtalClock.setAutoColor(((LiuDigtalClock) this.target), switchInsideBig);
                    LiuDigtalClock.setDarkColor(((LiuDigtalClock) this.target), blackOut);
                    LiuDigtalClock.setLightColor(((LiuDigtalClock) this.target), whiteOut);
                }
                ((LiuDigtalClock) this.target).onWallpaperChange();
                return;
            case 1:
                if ("workspace_update_immediately".equals(intent.getAction())) {
                    // The view is looked up in the static views map by this updater's key. With no
                    // view stored there, the broadcast is ignored.
                    View view = (View) WorkspaceItemUpdater.views.get(((WorkspaceItemUpdater) this.target).key);
                    // bindView is called before update(false), and both run only when a view was
                    // found.
                    if (view != null) {
                        ((WorkspaceItemUpdater) this.target).bindView(view);
                        ((WorkspaceItemUpdater) this.target).update(false);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                WeakReference weakReference = (WeakReference) this.target;
                // The referent may already have been collected, in which case the broadcast is
                // ignored.
                StateSwitch stateSwitch = (StateSwitch) weakReference.get();
                if (stateSwitch != null) {
                    int state = stateSwitch.getState();
                    // Only states 0 and 1 have icons here. Any other state leaves the current icon
                    // in place.
                    if (state == 0) {
                        stateSwitch.iconView.setImageResource(stateSwitch.stateIcons[0]);
                        return;
                    } else if (state != 1) {
                        return;
                    } else {
                        stateSwitch.iconView.setImageResource(stateSwitch.stateIcons[1]);
                        return;
                    }
                }
                return;
            case 3:
                String action_package = intent.getAction();
                // prepare runs before any action check, so it runs for every broadcast of type 3.
                PackageHelper.prepare();
                // Package added, changed and removed go to the else branch below. The two
                // external-applications actions are handled here, and any other action returns
                // without effect.
                if (!"android.intent.action.PACKAGE_CHANGED".equals(action_package) && !"android.intent.action.PACKAGE_REMOVED".equals(action_package) && !"android.intent.action.PACKAGE_ADDED".equals(action_package)) {
                    if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(action_package)) {
                        intent.getBooleanExtra("android.intent.extra.REPLACING", !IconBitmapUtils.notReplacingDefault);
                        intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                        Iterator it = ((PackageMonitor) this.target).getCallbacks().iterator();
                        while (it.hasNext()) {
                            com.google.common.base.a_2.v(it.next());
                            throw null;
                        }
                        return;
                    } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(action_package)) {
                        intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                        intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                        Iterator it2 = ((PackageMonitor) this.target).getCallbacks().iterator();
                        if (!it2.hasNext()) {
                            return;
                        }
                        com.google.common.base.a_2.v(it2.next());
                        throw null;
                    } else {
                        return;
                    }
                } else {
                    // getData() must be non-null for these actions, because the package name is
                    // read from its scheme-specific part. A null or empty name skips every
                    // callback.
                    String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                    // replacing falls back to false when the extra is absent. A removal with
                    // replacing true skips the callbacks, and an add checks the callbacks on both
                    // paths.
                    boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    if (schemeSpecificPart != null && schemeSpecificPart.length() != 0) {
                        if ("android.intent.action.PACKAGE_CHANGED".equals(action_package)) {
                            Iterator it3 = ((PackageMonitor) this.target).getCallbacks().iterator();
                            if (it3.hasNext()) {
                                com.google.common.base.a_2.v(it3.next());
                                throw null;
                            }
                        } else if ("android.intent.action.PACKAGE_REMOVED".equals(action_package)) {
                            if (!replacing) {
                                Iterator it4 = ((PackageMonitor) this.target).getCallbacks().iterator();
                                if (it4.hasNext()) {
                                    com.google.common.base.a_2.v(it4.next());
                                    throw null;
                                }
                            }
                        } else if ("android.intent.action.PACKAGE_ADDED".equals(action_package)) {
                            Iterator it5 = ((PackageMonitor) this.target).getCallbacks().iterator();
                            if (!replacing) {
                                if (it5.hasNext()) {
                                    com.google.common.base.a_2.v(it5.next());
                                    throw null;
                                }
                                return;
                            } else if (it5.hasNext()) {
                                com.google.common.base.a_2.v(it5.next());
                                throw null;
                            }
                        }
                    }
                    return;
                }
            default:
                // Reloads only when the broadcast's appWidgetId equals styleId. Because a missing
                // extra falls back to styleId, an intent without an id also reloads: with styleId
                // 7, an extra of 7 or no extra reloads, while 9 does nothing.
                if (TextUtils.equals(intent.getAction(), "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
                    if (intent.getIntExtra("appWidgetId", ((FreeStyleWidgetView) this.target).styleId) == ((FreeStyleWidgetView) this.target).styleId) {
                        ((FreeStyleWidgetView) this.target).loadStyle(((FreeStyleWidgetView) this.target).styleId);
                        return;
                    }
                    return;
                }
                return;
        }
    }


}
