package files;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File writing helpers. */
public final class FileCopier {
    private FileCopier() {
    }

    /** Writes the bundle, flattened as a Parcel, to the file at path (its folder is made when missing). */
    public static void saveBundle(Bundle bundle, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Parcel parcel = Parcel.obtain();
        try {
            bundle.writeToParcel(parcel, 0);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(parcel.marshall());
            }
        } finally {
            parcel.recycle();
        }
    }

    /** Copies the file from to the file to (its folder is made when missing). */
    public static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from)) {
            write(in, to);
        }
    }

    /** Copies the document's content (for example a zip the user picked) into the file. */
    public static void copyDocumentToFile(Context context, DocumentFile document, File to) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(document.getUri())) {
            if (in == null) {
                throw new IOException("cannot open " + document.getUri());
            }
            write(in, to);
        }
    }

    private static void write(InputStream in, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }
}
