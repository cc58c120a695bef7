package app.converter;

/** Turns loaded bytes into the data class that a decoder takes. */
public interface ByteArrayConverter {
    Class<?> getDataClass();

    Object convert(byte[] bytes);
}
