package app.gif;

import java.nio.ByteBuffer;

/** A GIF being shown: its state holds the frame loader, whose decoder reads the GIF's bytes from buffer. */
public class GifDrawable {
    public static final class Decoder {
        public final ByteBuffer buffer;

        public Decoder(ByteBuffer buffer) {
            this.buffer = buffer;
        }
    }

    public static final class FrameLoader {
        public final Decoder decoder;

        public FrameLoader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    public static final class State {
        public final FrameLoader loader;

        public State(FrameLoader loader) {
            this.loader = loader;
        }
    }

    public final State state;

    public GifDrawable(ByteBuffer data) {
        state = new State(new FrameLoader(new Decoder(data)));
    }
}
