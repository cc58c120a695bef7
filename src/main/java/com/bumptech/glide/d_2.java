package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.lib.request.ServerAddress;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The app's rounding, control-centre list, toast, bitmap-size, unzip-path and bottom-bar background helpers. */
public final class d_2 {
    /** The preferences of the control centre. */
    static final String CONTROL_CENTER_PREFS = "pref_control_center_prefernce";
    /** The control centre's shortcuts: flattened component names, each ended by ";". */
    static final String CONTROL_CENTER_COMPONENTS = "pref_control_center_components";

    private d_2() {
    }

    /** Shows bitmap (a theme's first preview) as the background of view (the download screen's bottom bar). */
    public static void d(Bitmap bitmap, View view) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    /**
     * Posts a form body to the in-house recommendation server and returns its answer, or null when the post fails
     * or the server answers other than 200.
     */
    public static String k(byte[] body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ServerAddress.of("https://config.example/personal/config.php")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    answer.write(buffer, 0, n);
                }
            }
            return answer.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The nearest whole number: E(80.4f) is 80 (a scale of 0.804 shown as a percentage). */
    public static int E(float value) {
        return Math.round(value);
    }

    /** The saved control-centre shortcut list ("" when none): "A;B;" for two components. */
    public static String u(Context context) {
        return context.getSharedPreferences(CONTROL_CENTER_PREFS, Context.MODE_PRIVATE)
                .getString(CONTROL_CENTER_COMPONENTS, "");
    }

    /** Saves the control-centre shortcut list that u reads. */
    public static void F(Context context, String components) {
        context.getSharedPreferences(CONTROL_CENTER_PREFS, Context.MODE_PRIVATE).edit()
                .putString(CONTROL_CENTER_COMPONENTS, components).apply();
    }

    /** Shows the text as a short toast. */
    public static void G(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The bytes the bitmap's pixels take in memory. */
    public static int p(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    /**
     * Checks that an archive entry's target file lies inside the directory it is unpacked to;
     * throws for an entry name that climbs out of it ("../x").
     */
    public static void n(File target, String directory) throws IOException {
        String dir = new File(directory).getCanonicalPath();
        String path = target.getCanonicalPath();
        if (!path.startsWith(dir + File.separator)) {
            throw new IOException("Entry is outside of the target directory: " + target);
        }
    }
}
