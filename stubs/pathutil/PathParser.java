// Stand-in for Okio's internal path parser: the buffer's text as a path; normalize drops "." segments, resolves ".."
// and repeated separators.
package pathutil;

import java.nio.file.Paths;

import pathio.FilePath;
import pathio.TextBuffer;

public final class PathParser {
    public static FilePath parse(TextBuffer buffer, boolean normalize) {
        String text = buffer.toString();
        return new FilePath(normalize ? Paths.get(text).normalize().toString() : text);
    }
}
