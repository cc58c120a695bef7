/*
 * Writes a downloaded file while counting bytes: each chunk written adds its length to the
 * session's running total, and that total is posted as progress.
 */
package app.handlers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import handlers.ThemeDownloadSession;

public final class ProgressFileOutputStream extends FileOutputStream {
    public final ThemeDownloadSession progress;

    public ProgressFileOutputStream(ThemeDownloadSession downloadBean, File file) throws FileNotFoundException {
        super(file);
        this.progress = downloadBean;
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        super.write(bArr, i, i2);
        ThemeDownloadSession briefThemeInfo = this.progress;
        // The total moves only after the underlying write succeeds, so a failing write throws
        // first; e.g. three 8192-byte chunks report 8192, 16384 and 24576.
        ThemeDownloadSession.postProgress(briefThemeInfo, new Integer[]{briefThemeInfo.downloadedBytes += i2});
    }
}
