/*
 * Runs one deferred action chosen by the mode fixed at construction, casting the untyped target
 * and extra fields to what that mode needs. Modes 0 to 6 start an activity, hand a purchase result
 * to BillingManager, forward a click, commit a preferences editor, refresh the wallpaper picker,
 * save a Bundle, or update a decoration holder. Every other mode merges a StatusBarNotification
 * into a NotificationCenterView. Modes 0 and 3 cast inside catch-all try blocks. In the other
 * modes, an object of the wrong type throws ClassCastException when run executes, not at
 * construction.
 */
package app.anim;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;

import app.ads.DispatchTask;
import app.background.tasks.TaskRunnable;
import app.billing.BillingManager;

import files.FileCopier;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.google.android.gms.internal.play_billing.zzb;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;

import decoration.DecorationController;
import decoration.DecorationViewHolder;

import picker.PickerTask;

import threads.RefreshThread;

public final class ActionTask implements Runnable {
    public final int mode;
    /**
     * target and extra stay public and mutable, so a caller using the no-argument constructor can
     * fill them in before run.
     */
    public Object target;
    public Object extra;

    public ActionTask(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes mode 3 and keeps the editor in extra, where run commits it.
     */
    public ActionTask(SharedPreferences.Editor editor, Object target, String key) {
        this.mode = 3;
        this.target = target;
        this.extra = editor;
    }

    public ActionTask(Object extra, int mode, Object target, boolean flag) {
        this.mode = mode;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Fixes mode 5, the Bundle-saving action; target and extra stay null until they are assigned.
     */
    public ActionTask() {
        this.mode = 5;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // A failed launch, such as ActivityNotFoundException, is printed and swallowed, so
                // the caller never sees it.
                try {
                    ((Context) target).startActivity((Intent) extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2) target;
                com.android.billingclient.api.g result = (com.android.billingclient.api.g) extra;
                // The object at client.d.c is cast to BillingManager before the null test. When it
                // is present, it receives the result held in extra with null as the second
                // argument; otherwise the no-listener message goes to zzb.zzk.
                if ((BillingManager) client.d.c != null) {
                    ((BillingManager) client.d.c).processPurchases(result, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            case 2:
                com.material.widget.e_2 widget = (com.material.widget.e_2) extra;
                // b_4 is reset to false before the widget's stored listener, if there is one,
                // receives the target view as the clicked view.
                widget.b_4 = false;
                View view = (View) target;
                View.OnClickListener listener = widget.a;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            case 3:
                Objects.toString(target);
                // commit writes synchronously and its boolean result is ignored; only thrown
                // exceptions are reported.
                try {
                    ((SharedPreferences.Editor) extra).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // The picker activity is updated only when the task's status equals 2; any other
                // status leaves it untouched.
                if (((PickerTask) target).status == 2) {
                    ((WallpaperPickerActivity) extra).updateState(true);
                }
                break;
            case 5:
                Bundle bundle = (Bundle) extra;
                try {
                    // target is the path string; an IOException is printed and swallowed, and run
                    // carries on.
                    FileCopier.saveBundle(bundle, (String) target);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bundle.toString();
                break;
            case 6:
                ((DecorationController) extra).update((DecorationViewHolder) target);
                break;
            // Every mode other than 0 to 6 ends up here; a target that is not a
            // StatusBarNotification does nothing.
            default:
                NotificationCenterView center = (NotificationCenterView) extra;
                Object item = target;
                if (item instanceof StatusBarNotification) {
                    StatusBarNotification notification = (StatusBarNotification) item;
                    try {
                        // A nonzero check result drops the notification entirely, with no merge
                        // and no refresh thread.
                        if (NotificationCenterView.checkNotification(center.getContext(), notification) != 0) {
                            break;
                        }
                        // Merging happens only while the center is visible; a hidden center falls
                        // through to the refresh thread instead.
                        if (center.getVisibility() == View.VISIBLE) {
                            // Working on a copy leaves center.notifications itself unchanged here;
                            // only the posted task receives the new list.
                            ArrayList list = new ArrayList(center.notifications);
                            int index = 0;
                            int found = 0;
                            // Removes every entry with the same tag, id and package. For example,
                            // [A, B, C] with B and C matching: B is removed, C shifts into that
                            // index and is removed too, leaving [A].
                            while (index < list.size()) {
                                StatusBarNotification existing = (StatusBarNotification) list.get(index);
                                if (TextUtils.equals(existing.getTag(), notification.getTag()) && existing.getId() == notification.getId() && existing.getPackageName().equals(notification.getPackageName())) {
                                    list.remove(index);
                                    found = 1;
                                    // The index is not advanced after a removal, because the next
                                    // element has shifted into the current slot.
                                    continue;
                                }
                                index++;
                            }
                            // The incoming notification always goes to the front, so it replaces
                            // any matching entries and appears first.
                            list.add(0, notification);
                            // A replacement posts the whole list with DispatchTask mode 8; a new
                            // notification posts only that notification with TaskRunnable mode 10.
                            // Both run later on the view's UI thread.
                            if (found != 0) {
                                center.post(new DispatchTask(this, 8, list, false));
                                break;
                            } else {
                                center.post(new TaskRunnable(10, this, notification));
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Any failure during the merge is printed and ends run without starting
                        // the refresh thread.
                        e.printStackTrace();
                        break;
                    }
                    try {
                        // Reached only for a hidden center that passed the check; a failure to
                        // start the thread is ignored.
                        new RefreshThread(center, 2).start();
                    } catch (Throwable e) {
                    }
                }
                break;
        }
    }
}
