// Stand-in for Okio's Path: a file system path, kept as text.
package pathio;

public final class FilePath {
    private final String path;

    public FilePath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
