package download;

/** Told the progress of a download, in percent (0..100). */
public interface ProgressCallback {
    void onProgress(int progress);
}
