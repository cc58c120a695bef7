package data;

/** Hears that setting a wallpaper failed (the throwable may be null when the image could not be read). */
public interface LoadErrorCallback {
    void onError(Throwable throwable);
}
