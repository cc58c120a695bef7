/*
 * Observes an AndroidX Lifecycle from construction on and relays each start, stop and destroy to
 * every registered Glide listener. After destroy it stops observing. addListener catches a late
 * listener up to the current state.
 */
package manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.HashSet;
import java.util.Set;

/** Hands an AndroidX lifecycle's start, stop and destroy to Glide's lifecycle listeners. */
public final class LifecycleWrapper implements com.bumptech.glide.manager.Lifecycle, DefaultLifecycleObserver {
    /**
     * Because this is a set, a listener added twice is registered and told only once.
     */
    private final Set<LifecycleListener> listeners = new HashSet<>();
    private final Lifecycle lifecycle;

    public LifecycleWrapper(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // addObserver also replays the states the lifecycle has already reached, so this observer
        // sees them at once.
        lifecycle.addObserver(this);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // The loop runs over a copy, so a listener may add or remove listeners while it is being
        // told.
        for (LifecycleListener listener : new HashSet<>(listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        for (LifecycleListener listener : new HashSet<>(listeners)) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        for (LifecycleListener listener : new HashSet<>(listeners)) {
            listener.onDestroy();
        }
        // Observation ends here, but the listeners stay in the set.
        owner.getLifecycle().removeObserver(this);
    }

    /** A listener added late is told the lifecycle's present state at once. */
    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);
        Lifecycle.State state = lifecycle.getCurrentState();
        // For example, RESUMED gives onStart, while CREATED or INITIALIZED gives onStop, so the
        // new listener starts in step with the owner.
        if (state == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        // A removed listener hears no further events; removing one that was never added does
        // nothing.
        listeners.remove(listener);
    }
}
