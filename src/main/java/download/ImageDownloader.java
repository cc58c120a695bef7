package download;

/** Follows an image download: the url's reads go to its listener (ProgressRegistry) until it is complete. */
public final class ImageDownloader {
    private ImageDownloader() {
    }

    public static void download(String url, ProgressCallback listener) {
        ProgressRegistry.listeners.put(url, listener);
    }
}
