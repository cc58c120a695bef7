/*
 * Holder is a two-slot object shared by several callback interfaces. What first and second contain
 * depends on the constructor used, and each method casts them to the types its own role needs,
 * from lock bookkeeping to screen sizing, image fades and billing logs. An instance works only
 * with methods whose casts match its slots; the others fail with ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import app.adapter.MultiCallback;
import app.ads.AdCallback;
import app.background.tasks.LogSender;
import app.cache.LockEntry;
import app.changeicon.RoleHolder;
import app.histogram.CountEntry;
import app.histogram.Emitter;
import app.histogram.Histogram;
import app.histogram.ResultSet;
import app.histogram.SumFunction;
import app.system.ServiceLocator;
import app.target.ImageTarget;
import app.thumbnail.BitmapCallback;
import app.thumbnail.MultiBitmapCallback;
import app.transition.DrawableCallback;
import app.util.Preconditions;
import app.util.TripleClassKey;

import com.android.billingclient.api.b0_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.liveeffectlib.video.CustomVideoSelectorActivity;

import java.util.Collections;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class Holder implements b0_2, BitmapCallback, AdCallback, Emitter, DrawableCallback {
    public static Holder instance;
    public Object first;
    public Object second;

    /**
     * Type 8 fills the slots that putMultiClassEntry uses. Any other value fills the lock map and
     * RoleHolder that releaseLock uses.
     */
    public Holder(int type) {
        switch (type) {
            case 8:
                first = new AtomicReference();
                second = new ArrayMap();
                return;
            default:
                first = new HashMap();
                second = new RoleHolder(11);
                return;
        }
    }

    /**
     * Builds with the no-argument constructor, so both slots start null, which getScreenSize fills
     * lazily.
     */
    public static Holder getInstance() {
        if (instance == null) {
            instance = new Holder();
        }
        return instance;
    }

    @Override
    public final List getList() {
        // Needs a ResultSet in second. The list is a read-only view, so later changes to items
        // still show through, while adding to or removing from it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(((ResultSet) this.second).items);
    }

    @Override
    public final void onAction() {
        // first is a one-element flag array that onAdReward sets, and second is the Activity to
        // start from. Nothing here clears the flag, so each call after a reward opens the picker
        // again.
        if (((boolean[]) this.first)[0]) {
            Activity activity = (Activity) this.second;
            Intent intent = new Intent(activity, (Class<?>) CustomVideoSelectorActivity.class);
            intent.putExtra("max_select_count", 1);
            activity.startActivity(intent);
        }
    }

    @Override
    public final boolean onDrawable(Object obj, ImageTarget imageTarget) {
        // Wraps the bitmap with the target's resources, then lets the DrawableCallback in first
        // decide the result.
        Resources resources = imageTarget.context.getResources();
        ((MultiCallback) this.second).getClass();
        return ((DrawableCallback) this.first).onDrawable(new BitmapDrawable(resources, (Bitmap) obj), imageTarget);
    }

    @Override
    public final void countOccurrences(int i10, int[] iArr) {
        // merge stores 1 the first time a value appears and otherwise combines the stored count
        // with 1 through SumFunction.
        HashMap hashMap = new HashMap();
        for (int value : iArr) {
            hashMap.merge(value, 1, new SumFunction());
        }
        // Both slots are replaced, by the count map and the built histogram. HashMap iteration
        // order is unspecified, so the CountEntry list has no set order.
        this.first = hashMap;
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            arrayList.add(new CountEntry(((Integer) entry.getKey()).intValue(), ((Integer) entry.getValue()).intValue()));
        }
        this.second = new Histogram(arrayList).build();
    }

    public final float getAspectRatio(Context context) {
        Point screenSize = getScreenSize(((WindowManager) ServiceLocator.requireService(context)).getDefaultDisplay());
        // Height over width of the real display size, for example 2400 / 1080 ≈ 2.22 for 1080 ×
        // 2400; y is cast first, so the division is done in float.
        return (float) screenSize.y / screenSize.x;
    }

    public final Point getScreenSize(Display display) {
        Point point;
        // Portrait and unknown orientations share the point in first, and landscape uses second.
        int orientation = Resources.getSystem().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                Log.e("ScreenSizeCalculator", "Unknown device orientation: " + orientation);
                if (this.first == null) {
                    this.first = new Point();
                }
                // getRealSize overwrites the cached Point on every call, so the cache only saves
                // an allocation. Returning a copy keeps callers from changing the cached Point.
                display.getRealSize((Point) this.first);
                point = new Point((Point) this.first);
            } else {
                if (this.second == null) {
                    this.second = new Point();
                }
                display.getRealSize((Point) this.second);
                point = new Point((Point) this.second);
            }
            return point;
        }
        if (this.first == null) {
            this.first = new Point();
        }
        display.getRealSize((Point) this.first);
        return new Point((Point) this.first);
    }

    public final void onAdReward() {
        ((boolean[]) this.first)[0] = true;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Cross-fades from the shown image to the new bitmap. first holds the Resources, and
        // second holds the task whose third is the ImageView and whose count is the fade duration
        // in milliseconds.
        Drawable[] drawableArr = new Drawable[2];
        MultiBitmapCallback colorAdjustingBitmapDisplayTask = (MultiBitmapCallback) this.second;
        Drawable drawable = ((ImageView) colorAdjustingBitmapDisplayTask.third).getDrawable();
        // After an earlier fade the view shows a TransitionDrawable. Taking its layer identified
        // by getId(1) starts from the image that fade ended on, instead of nesting transitions.
        if (drawable instanceof TransitionDrawable) {
            TransitionDrawable transitionDrawable = (TransitionDrawable) drawable;
            drawableArr[0] = transitionDrawable.findDrawableByLayerId(transitionDrawable.getId(1));
        } else {
            drawableArr[0] = drawable;
        }
        drawableArr[1] = new BitmapDrawable((Resources) this.first, bitmap);
        TransitionDrawable transitionDrawable2 = new TransitionDrawable(drawableArr);
        transitionDrawable2.setCrossFadeEnabled(true);
        ((ImageView) colorAdjustingBitmapDisplayTask.third).setImageDrawable(transitionDrawable2);
        transitionDrawable2.startTransition(colorAdjustingBitmapDisplayTask.count);
        colorAdjustingBitmapDisplayTask.getClass();
    }

    public final void putMultiClassEntry(Class cls, Class cls2, Class cls3, List list) {
        // ArrayMap has no internal locking, so writes lock on the map itself. A later put with the
        // same three classes replaces the list.
        synchronized (((ArrayMap) this.second)) {
            ((ArrayMap) this.second).put(new TripleClassKey(cls, cls2, cls3), list);
        }
    }

    /**
     * Undoes one hold on the entry for str. A missing entry fails the null check, and an entry
     * with no holds throws before any count changes.
     */
    public final void releaseLock(String str) {
        LockEntry lockEntry;
        synchronized (this) {
            lockEntry = (LockEntry) ((HashMap) this.first).get(str);
            Preconditions.checkNotNull(lockEntry, "Argument must not be null");
            if (lockEntry.holds < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + lockEntry.holds);
            }
            lockEntry.holds--;
            // When the last hold goes, the entry leaves the map and is passed to releaseBuffer.
            // The equals check requires that removal returns the entry read above.
            if (lockEntry.holds == 0) {
                LockEntry lockEntry2 = (LockEntry) ((HashMap) this.first).remove(str);
                if (!lockEntry2.equals(lockEntry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + lockEntry2 + ", safeKey: " + str);
                }
                ((RoleHolder) this.second).releaseBuffer(lockEntry2);
            }
        }
        // Runs after the synchronized block ends, so this Holder's monitor is not held while the
        // entry's lock is released.
        lockEntry.lock.unlock();
    }

    public Holder() {
    }

    /**
     * Arguments are stored swapped, obj in second and obj2 in first, unlike the three-argument
     * form, whose boolean only selects that overload.
     */
    public Holder(Object obj, Object obj2) {
        this.first = obj2;
        this.second = obj;
    }

    // Sends a billing event to the logger; failures are only logged.
    public final void k(zzga zzgaVar) {
        // first is the part copied into every event, and second is the LogSender. Catching
        // Throwable keeps errors from building or sending away from the caller.
        if (zzgaVar == null) {
            return;
        }
        try {
            zzhd zzy = zzhe.zzy();
            zzy.zzn((zzgu) this.first);
            zzy.zzl(zzgaVar);
            ((LogSender) this.second).send((zzhe) zzy.zzf());
        } catch (Throwable th2) {
            zzb.zzl("BillingLogger", "Unable to log.", th2);
        }
    }

    // Sends a billing event to the logger; failures are only logged.
    public final void l(zzge zzgeVar) {
        // Differs from k only in passing the event through zzm instead of zzl.
        if (zzgeVar == null) {
            return;
        }
        try {
            zzhd zzy = zzhe.zzy();
            zzy.zzn((zzgu) this.first);
            zzy.zzm(zzgeVar);
            ((LogSender) this.second).send((zzhe) zzy.zzf());
        } catch (Throwable th2) {
            zzb.zzl("BillingLogger", "Unable to log.", th2);
        }
    }

    public Holder(Object obj, Object obj2, boolean z) {
        this.first = obj;
        this.second = obj2;
    }
}
