package registry;

import load.ResultEncoder;

/** One registered encoder and the resource class that it writes. */
public final class EncoderEntry {
    public final Class<?> resourceClass;
    public final ResultEncoder encoder;

    public EncoderEntry(Class<?> resourceClass, ResultEncoder encoder) {
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }
}
