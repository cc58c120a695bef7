package com.lib.request;

/**
 * The one setting for the servers the app talks to: the system property "launcher.server" (scheme and host, e.g.
 * http://127.0.0.1:8765) takes the place of the scheme and host of each address the code makes; the path stays.
 * Unset, the address is used as the code gives it.
 */
public final class ServerAddress {
    public static final String SETTING = "launcher.server";

    private ServerAddress() {
    }

    public static String of(String url) {
        String base = System.getProperty(SETTING);
        if (base == null || base.isEmpty() || url == null) return url;
        int scheme = url.indexOf("://");
        if (scheme < 0) return url;
        int path = url.indexOf('/', scheme + 3);
        return base.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }
}
