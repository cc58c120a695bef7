package app.settings.ui;

/**
 * Told about the steps of getting a wallpaper: a permission result, the image picker opening, a
 * Wi-Fi warning to show, or a tile to redraw.
 */
public interface FileChangeListener {
    default void onResult(boolean granted) {
    }

    default void pickImage() {
    }

    default void showSnackbar(boolean needsWifi) {
    }

    default void refresh() {
    }
}
