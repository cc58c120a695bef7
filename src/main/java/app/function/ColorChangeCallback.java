package app.function;

/** Makes a value on demand; LazyValue calls it once, on first use. */
public interface ColorChangeCallback {
    Object invoke();
}
