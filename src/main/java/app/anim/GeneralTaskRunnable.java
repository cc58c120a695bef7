/*
 * Runs one of several unrelated actions picked by the task id, using two untyped objects, payload
 * and target, that each branch casts to the types it needs. The id is fixed at construction, and
 * any id outside 0 to 7 runs the default branch. The branches cover starting an activity, replying
 * to a billing listener, running a task under a thread factory's rules, resizing a view, sending
 * broadcasts, updating a picker and dispatching a context.
 */
package app.anim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import app.adapter.MultiCallback;
import listener.Listener;
import app.coroutine.DefaultCoroutineContext;
import app.dispatch.Dispatcher;
import app.executor.GlideThreadFactory;
import app.particle.ParticleScene;
import app.picker.PickerState;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.c0_2;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.welrovan.os14.blurfilter.TeachingView;
import com.liveeffectlib.edit.EditActivity;
import com.tcg.libgdxwallpaper.MainActivity;

import java.io.File;

public final class GeneralTaskRunnable implements Runnable {
    public final int taskId;
    public final Object payload;
    public final Object target;

    /**
     * The boolean is never read; this constructor only lets callers pass the target first.
     */
    public GeneralTaskRunnable(Object target, int taskId, Object payload, boolean swapped) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    public GeneralTaskRunnable(int taskId, Object payload, Object target) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // A payload or target of the wrong type for the chosen id throws ClassCastException when
        // the task runs, not when it is built.
        switch (this.taskId) {
            case 0:
                try {
                    ((Context) this.payload).startActivity((Intent) this.target);
                    return;
                } catch (Exception staticExc) {
                    staticExc.printStackTrace();
                    return;
                }
            case 1:
                com.android.billingclient.api.a_2 billingSession = (com.android.billingclient.api.a_2) this.payload;
                BillingResult billingResultOut = c0_2.m;
                billingSession.k(a0_2.a(24, 8, billingResultOut));
                ((SkuDetailsResponseListener) this.target).onSkuDetailsResponse(billingResultOut, null);
                return;
            case 2:
                GlideThreadFactory glideThreadFactoryVar = (GlideThreadFactory) this.target;
                if (glideThreadFactoryVar.strictMode) {
                    // Set before the task runs so it covers the whole task. On threads from a
                    // strict-mode factory, any network access from the task kills the process.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable th) {
                    glideThreadFactoryVar.priority.handle(th);
                }
                return;
            case 3:
                ((Runnable) this.payload).run();
                // The listener is told only after the payload task returns normally, and it may be
                // null.
                Listener listener = (Listener) this.target;
                if (listener != null) {
                    listener.back("");
                    return;
                }
                return;
            case 4:
                TeachingView teachingView = (TeachingView) this.target;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) teachingView.contentView.getLayoutParams();
                // Height is the distance between the anchor's translation and 80 dp in pixels. For
                // example, density 2.0 and translationY 300 give |300 - 160| = 140 px. Math.abs
                // keeps it non-negative when the translation is below 160.
                layoutParams.height = (int) Math.abs(teachingView.anchor.getTranslationY() - (((DisplayMetrics) this.payload).density * 80.0f));
                teachingView.contentView.setLayoutParams(layoutParams);
                return;
            case 5:
                Intent intent = new Intent("change_blooba");
                Context context = (EditActivity) this.target;
                // Setting the package keeps the broadcast to receivers in this app.
                intent.setPackage(context.getPackageName());
                intent.putExtra("blooba_path", ((File) this.payload).getAbsolutePath());
                context.sendBroadcast(intent);
                return;
            case 6:
                // Only state 2 triggers an update; any other state leaves the activity alone.
                if (((PickerState) this.payload).state == 2) {
                    ((WallpaperPickerActivity) this.target).updateState(true);
                    return;
                }
                return;
            case 7:
                ((Dispatcher) this.payload).dispatch((DefaultCoroutineContext) this.target);
                return;
            default:
                MultiCallback multiCallback = (MultiCallback) this.target;
                // The callback's target must be a MainActivity, and the payload is a file path
                // string.
                ParticleScene particleScene = ((MainActivity) multiCallback.target).sceneHolder.scene;
                String str = (String) this.payload;
                particleScene.register(str, true);
                Context context2 = (MainActivity) multiCallback.target;
                context2.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + str)));
                // commit writes synchronously, so the saved path is stored before run returns.
                PreferenceManager.getDefaultSharedPreferences(context2).edit().putString("firework_bg_url", str).commit();
                return;
        }
    }
}
