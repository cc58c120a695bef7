package handlers;

/** The screen a theme download belongs to (ThemeDownloadActivity): its download button and session report to it. */
public interface DownloadListener {
}
