package loader;

import java.util.ArrayList;

/** Follows the download and unpacking of a live wallpaper: progress in percent, then the unpacked file names, or an error. */
public interface LoadListener {
    void onProgress(int progress);

    void onError();

    void onLoaded(ArrayList files);
}
