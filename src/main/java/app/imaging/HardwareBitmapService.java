package app.imaging;

import app.size.Size;

/** Says whether a decode may use hardware bitmaps, on the main thread (for a size) or on a worker. */
public interface HardwareBitmapService {
    boolean allowHardwareMainThread(Size size);

    boolean allowHardwareWorkerThread();
}
