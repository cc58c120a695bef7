/*
 * Accepts only names ending in .json. The check is case-sensitive, so .JSON is rejected.
 */
package app.color.tile;

import java.io.File;
import java.io.FilenameFilter;

public final class JsonFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".json");
    }
}
