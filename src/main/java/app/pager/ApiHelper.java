/*
 * Static pass-through wrappers over Android framework calls for ContentInfo builders,
 * ColorStateList lightness, expedited jobs and package checksum requests. Each method forwards its
 * arguments to one framework call and keeps no state.
 */
package app.pager;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import com.google.android.gms.internal.ads.zzauo;
import com.google.android.gms.internal.ads.zzaym;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ApiHelper {
    public static void setContentFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static ColorStateList toBaseLightness(ColorStateList colorStateList) {
        ColorStateList lStar;
        // withLStar returns a new ColorStateList whose colors all have perceptual lightness L* of
        // 85, leaving the argument as it was.
        lStar = colorStateList.withLStar(85.0f);
        return lStar;
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int i) {
        // The int is the content source, not flags; flags go through setContentFlags.
        return new ContentInfo.Builder(clipData, i);
    }

    public static ContentInfo.Builder copyContentInfoBuilder(ContentInfo contentInfo) {
        // Starts from every field of an existing ContentInfo so a setter can change a single
        // field.
        return new ContentInfo.Builder(contentInfo);
    }

    public static void noop() {
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void requestPackageChecksums(PackageManager packageManager, String str, ArrayList arrayList, zzauo listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Asks for the named package's checksums without splits, using required-type mask 8 and
        // the given trusted installer list; results arrive later through the listener, and an
        // unknown package throws NameNotFoundException.
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void requestPackageChecksumsAlt(PackageManager packageManager, String str, ArrayList arrayList, zzaym listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Same request, differing only in the listener type.
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void setContentSource(ContentInfo.Builder builder, int i) {
        builder.setSource(i);
    }

    public static void setContentClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
