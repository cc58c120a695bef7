package com.lib.request;

/**
 * The request library's converter for "text" answers (DecryptInterceptor). The app's servers can't be had here and
 * their cipher is not known: the file server serves plain text, which is passed on as it is.
 */
public final class TestSecConverter {
    private TestSecConverter() {
    }

    public static byte[] convert(byte[] bytes) {
        return bytes;
    }
}
