/*
 * Turns a Cache-Control header into flags and a max-age; directives are matched after trimming and
 * lowercasing, and unknown ones are ignored.
 */
package http;

/** The directives of a Cache-Control header that the cache rules read (TaskDispatcher.isCacheable). */
public final class CacheControl {
    public final boolean noCache;
    public final boolean noStore;
    public final boolean isPrivate;
    public final boolean isPublic;
    /** max-age in seconds, -1 when absent. */
    public final int maxAge;

    public CacheControl(boolean noCache, boolean noStore, boolean isPrivate, boolean isPublic, int maxAge) {
        this.noCache = noCache;
        this.noStore = noStore;
        this.isPrivate = isPrivate;
        this.isPublic = isPublic;
        this.maxAge = maxAge;
    }

    /** Reads a Cache-Control header value (null: no directives). */
    public static CacheControl parse(String header) {
        boolean noCache = false;
        boolean noStore = false;
        boolean isPrivate = false;
        boolean isPublic = false;
        int maxAge = -1;
        if (header != null) {
            for (String part : header.split(",")) {
                // Matching is exact, so "No-Cache" counts but "private=\"x\"" does not set
                // isPrivate; for "public, max-age=\"60\"" the result is isPublic true and maxAge
                // 60.
                String directive = part.trim().toLowerCase();
                if (directive.equals("no-cache")) {
                    noCache = true;
                } else if (directive.equals("no-store")) {
                    noStore = true;
                } else if (directive.equals("private")) {
                    isPrivate = true;
                } else if (directive.equals("public")) {
                    isPublic = true;
                } else if (directive.startsWith("max-age=")) {
                    try {
                        // Skips the 8 characters of "max-age=" and drops quotes; a value that
                        // fails to parse, such as "abc" or one past int range, leaves maxAge as it
                        // was, and a later valid max-age replaces an earlier one.
                        maxAge = Integer.parseInt(directive.substring(8).replace("\"", ""));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        return new CacheControl(noCache, noStore, isPrivate, isPublic, maxAge);
    }
}
