// Stand-in for the video engine that the clip export (TaskRunner 14) runs: it does not decode, filter or
// re-encode (that would be Android's MediaCodec/MediaMuxer); compose copies the source, read from inputFd, to the
// destination unchanged, so the export ends with a playable file of the source. Only the members the app calls.
package video;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import geometry.SizeInfo;

public final class VideoComposer {
    /** Told of the export's progress by a real engine; this stand-in never reports any. */
    public Object progressListener;
    /** The source video, opened by the caller. */
    public FileDescriptor inputFd;

    public void compose(String destPath, SizeInfo outputSize, Object listener, int bitrate, int frameRate,
                        int rotation, SizeInfo sourceSize, int fillMode, int playbackMode, long trimStartMs,
                        long trimEndMs) throws IOException {
        try (InputStream in = new FileInputStream(inputFd); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[65536];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
