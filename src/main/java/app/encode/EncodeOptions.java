package app.encode;

/** The options a resource is encoded with. */
public class EncodeOptions {
}
