/*
 * A Glide lifecycle listener that ignores start and stop. On destroy, it removes its lifecycle's
 * entry from the map the helper holds, which is keyed by lifecycle.
 */
package manager;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Map;

import helper.PackageResourceHelper;

/** Forgets a lifecycle's request manager when that lifecycle is destroyed. */
public final class LifecycleRemovalListener implements LifecycleListener {
    private final PackageResourceHelper helper;
    private final Lifecycle lifecycle;

    public LifecycleRemovalListener(PackageResourceHelper helper, Lifecycle lifecycle) {
        this.helper = helper;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * The helper's object must be a Map, or the cast throws. Removing a lifecycle that is not in
     * the map does nothing.
     */
    @Override
    public void onDestroy() {
        ((Map<?, ?>) helper.getObj()).remove(lifecycle);
    }
}
