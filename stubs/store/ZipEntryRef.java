// Stand-in for ReLinker's internal pair of an opened APK and the native library entry found in it.
package store;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipEntryRef {
    public ZipFile zipFile;
    public ZipEntry entry;
}
