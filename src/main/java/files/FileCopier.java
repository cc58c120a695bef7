package files;

import android.os.Bundle;
import android.os.Parcel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
}
