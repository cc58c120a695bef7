package app.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Writes a buffer's remaining bytes to a file (replacing it), leaving the buffer's position as it was. */
public final class ByteBufferUtil {
    private ByteBufferUtil() {
    }

    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        ByteBuffer view = buffer.duplicate();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            channel.truncate(0);
            while (view.hasRemaining()) {
                channel.write(view);
            }
            channel.force(false);
        }
    }
}
