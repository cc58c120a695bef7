package download;

/** One read of a ProgressResponseBody: bytesRead so far; run as app.settings.ui.BackgroundTask's default kind. */
public final class ProgressEvent {
    public final ProgressResponseBody source;
    public final long bytesRead;

    public ProgressEvent(ProgressResponseBody source, long bytesRead) {
        this.source = source;
        this.bytesRead = bytesRead;
    }
}
