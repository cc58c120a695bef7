// Stand-in for ReLinker's logger: formats a message and writes it to the debug log.
package loader;

import android.util.Log;

import java.util.Locale;

public class LibraryLogger {
    public static void log(String format, Object... args) {
        Log.d("ReLinker", String.format(Locale.US, format, args));
    }
}
