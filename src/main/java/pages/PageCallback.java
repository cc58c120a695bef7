package pages;

/** A callback of a picker page (app.nativelib.NativeLibUtils is one); nothing is called on it yet. */
public interface PageCallback {
}
