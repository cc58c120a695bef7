package app.preview;

/** Hears that a preview is ready to be applied. */
public interface PreviewListener {
    void markReady();
}
