package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.PathParser;

import com.umeng.analytics.MobclickAgent;

import android.text.TextUtils;
import android.util.Base64;

import java.io.Closeable;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;

import app.shapes.ShapeItem;
import com.welrovan.os14.launcher.gesture.RotateGestureDetector;
import com.welrovan.theme.store.ThemeSearchMainActivity;

/** The app's base of two-finger rotate listeners (Workspace.RotateListener). */
public class f implements RotateGestureDetector.OnRotateGestureListener {
    @Override
    public void onRotateBegin(RotateGestureDetector detector) {
    }

    @Override
    public void onRotateEnd(RotateGestureDetector detector) {
    }

    /** A screen of big images (a theme's previews) closes: the images kept in memory are let go. */
    public static void l(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * The app's Play licence key (base64, X.509) that purchases are signed with. It is not part of this build, so no
     * purchase verifies and billing stays unpaid.
     */
    public static String purchaseKey;

    /**
     * Whether a purchase's JSON carries a valid SHA1withRSA signature of the licence key. Missing data or no key
     * verify nothing; a key or signature that can't be read throws IOException.
     */
    public static boolean J(String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(purchaseKey)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(purchaseKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("Purchase verification failed", e);
        }
    }

    /** The icon background shape of this name, or null for a name without an outline here. */
    public static ShapeItem G(String name) {
        String data;
        switch (name) {
            case "circle": data = "M50,0 A50,50,0,1,1,50,100 A50,50,0,1,1,50,0 Z"; break;
            case "squircle": data = "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z"; break;
            case "ios_roundsq": data = "M22,0 L78,0 C90.15,0 100,9.85 100,22 L100,78 C100,90.15 90.15,100 78,100 L22,100 C9.85,100 0,90.15 0,78 L0,22 C0,9.85 9.85,0 22,0 Z"; break;
            case "round_rectangle": data = "M8,0 L92,0 C96.42,0 100,3.58 100,8 L100,92 C100,96.42 96.42,100 92,100 L8,100 C3.58,100 0,96.42 0,92 L0,8 C0,3.58 3.58,0 8,0 Z"; break;
            case "teardrop": data = "M50,0 L100,0 L100,50 A50,50,0,1,1,50,0 Z"; break;
            case "hexagon": data = "M50,0 L93.3,25 L93.3,75 L50,100 L6.7,75 L6.7,25 Z"; break;
            case "hive": data = "M41.34,5 Q50,0 58.66,5 L84.64,20 Q93.3,25 93.3,35 L93.3,65 Q93.3,75 84.64,80 L58.66,95 Q50,100 41.34,95 L15.36,80 Q6.7,75 6.7,65 L6.7,35 Q6.7,25 15.36,20 Z"; break;
            case "octagon": data = "M29.3,0 L70.7,0 L100,29.3 L100,70.7 L70.7,100 L29.3,100 L0,70.7 L0,29.3 Z"; break;
            case "round_pentagon": data = "M40.49,6.91 Q50,0 59.51,6.91 L88.04,27.64 Q97.55,34.55 93.92,45.73 L83.02,79.27 Q79.39,90.45 67.63,90.45 L32.37,90.45 Q20.61,90.45 16.98,79.27 L6.08,45.73 Q2.45,34.55 11.96,27.64 Z"; break;
            case "stamp": data = "M94,50 Q104.09,64.49 88.11,72 Q89.6,89.6 72,88.11 Q64.49,104.09 50,94 Q35.51,104.09 28,88.11 Q10.4,89.6 11.89,72 Q-4.09,64.49 6,50 Q-4.09,35.51 11.89,28 Q10.4,10.4 28,11.89 Q35.51,-4.09 50,6 Q64.49,-4.09 72,11.89 Q89.6,10.4 88.11,28 Q104.09,35.51 94,50 Z"; break;
            case "heart": data = "M50,90 C20,70 0,50 0,30 C0,13 13,0 28,0 C38,0 46,6 50,14 C54,6 62,0 72,0 C87,0 100,13 100,30 C100,50 80,70 50,90 Z"; break;
            case "star": data = "M50,0 L61.76,33.82 L97.55,34.55 L69.02,56.18 L79.39,90.45 L50,70 L20.61,90.45 L30.98,56.18 L2.45,34.55 L38.24,33.82 Z"; break;
            // The offered names no outline is known for: plain placeholders, each its own.
            case "square_small_corner": data = "M12,0 L88,0 Q100,0 100,12 L100,88 Q100,100 88,100 L12,100 Q0,100 0,88 L0,12 Q0,0 12,0 Z"; break;
            case "round_square": data = "M32,0 L68,0 Q100,0 100,32 L100,68 Q100,100 68,100 L32,100 Q0,100 0,68 L0,32 Q0,0 32,0 Z"; break;
            case "amber": data = "M50,0 L90,20 L100,60 L70,100 L30,100 L0,60 L10,20 Z"; break;
            case "lemon": data = "M0,50 C15,8 85,8 100,50 C85,92 15,92 0,50 Z"; break;
            default:
                // shape1..shape15: a round outline with 2 + N bumps
                if (!name.matches("shape([1-9]|1[0-5])")) return null;
                data = bumps(2 + Integer.parseInt(name.substring(5)));
        }
        return new ShapeItem(name, new ShapeItem.Shape(PathParser.createPathFromPathData(data)));
    }

    /** Path data of a round outline of 100 x 100 with n bumps. */
    private static String bumps(int n) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i <= n; i++) {
            double a = 2 * Math.PI * i / n - Math.PI / 2;
            double c = a - Math.PI / n;
            if (i > 0) {
                data.append(String.format(java.util.Locale.US, " Q%.2f,%.2f ", 50 + 56 * Math.cos(c), 50 + 56 * Math.sin(c)));
            }
            data.append(String.format(java.util.Locale.US, i == 0 ? "M%.2f,%.2f" : "%.2f,%.2f", 50 + 40 * Math.cos(a), 50 + 40 * Math.sin(a)));
        }
        return data.append(" Z").toString();
    }

    /** The name a config stores for this shape. */
    public static String H(ShapeItem item) {
        return item.getName();
    }

    /** The most icon decorations that can be selected at once. */
    public static int n(android.content.Context context) {
        return 3;
    }

    /**
     * The most colour options that can be picked at once in the colour section; the code gives no
     * other number, so it is the same cap as for the icon decorations (n).
     */
    public static int z(android.content.Context context) {
        return n(context);
    }

    /** Opens the store's search for type ("theme" or "wallpaper"). */
    public static void I(Context context, String type) {
        Intent intent = new Intent(context, ThemeSearchMainActivity.class);
        intent.putExtra(ThemeSearchMainActivity.EXTRA_SEARCH_TYPE, type);
        context.startActivity(intent);
    }

    /** Reports an analytics event. */
    public static void B(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /** Reports an analytics event with one value: C(context, "weather_req_yahoo_p", "suc"). */
    public static void C(Context context, String event, String value) {
        MobclickAgent.onEvent(context, event, Collections.singletonMap(event, value));
    }

    /** Closes an output stream, if any, ignoring a failure to close. */
    /** The size of a video (by its Uri when there is one, else its path), as the video's metadata gives it. */
    public static android.graphics.Point t(Context context, android.net.Uri uri, String path) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            if (uri != null) {
                retriever.setDataSource(context, uri);
            } else {
                retriever.setDataSource(path);
            }
            return new android.graphics.Point(Integer.parseInt(retriever.extractMetadata(18)),
                    Integer.parseInt(retriever.extractMetadata(19)));
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static void e(Closeable stream) {
        closeQuietly(stream);
    }

    /** Closes an input stream, if any, ignoring a failure to close. */
    public static void f(Closeable stream) {
        closeQuietly(stream);
    }

    private static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // nothing more to do with a stream that will not close
            }
        }
    }
}
