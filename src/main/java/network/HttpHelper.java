package network;

import android.net.Uri;
import android.os.Bundle;

import com.lib.request.ServerAddress;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP for the weather requests: a GET of the address (its scheme and host taken from the
 * server setting, com.lib.request.ServerAddress) with the bundle's entries as query parameters.
 */
public final class HttpHelper {
    private HttpHelper() {
    }

    /** The reply body as text; an IOException when the server cannot be reached or answers other than 2xx. */
    public static String request(Bundle params, String address) throws IOException {
        Uri.Builder builder = Uri.parse(ServerAddress.of(address)).buildUpon();
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, String.valueOf(params.get(key)));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
