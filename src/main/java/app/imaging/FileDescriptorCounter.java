package app.imaging;

import java.io.File;

/** The process's open file descriptors, counted now and then: hardware bitmaps need some left. */
public final class FileDescriptorCounter {
    public static final Object lock = new Object();
    public static final File fileDescriptorDir = new File("/proc/self/fd");
    public static int decodesSinceLastCheck;
    public static long lastCheckTimestamp;
    public static boolean hasAvailableFileDescriptors = true;

    private FileDescriptorCounter() {
    }
}
