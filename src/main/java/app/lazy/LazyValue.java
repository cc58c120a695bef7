package app.lazy;

import app.function.ColorChangeCallback;

/** A value made by its factory on the first getValue(), then kept (thread-safe). */
public final class LazyValue {
    private volatile ColorChangeCallback factory;
    private volatile Object value;

    public LazyValue(ColorChangeCallback factory) {
        this.factory = factory;
    }

    public Object getValue() {
        if (factory != null) {
            synchronized (this) {
                ColorChangeCallback pending = factory;
                if (pending != null) {
                    value = pending.invoke();
                    factory = null;
                }
            }
        }
        return value;
    }
}
