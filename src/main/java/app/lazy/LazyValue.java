package app.lazy;

import app.function.ColorChangeCallback;

/** A value made by its factory on the first getValue(), then kept (thread-safe). */
public final class LazyValue {
    private ColorChangeCallback factory;
    private volatile Object value;

    public LazyValue(ColorChangeCallback factory) {
        this.factory = factory;
    }

    public Object getValue() {
        Object result = value;
        if (factory == null) {
            return result;
        }
        synchronized (this) {
            if (factory != null) {
                value = factory.invoke();
                factory = null;
            }
            return value;
        }
    }
}
