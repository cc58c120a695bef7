package app.clockface;

/** A source of clock faces read from a content provider. */
public interface ProviderSource {
}
