/*
 * Final subtype of SerializationException that carries only a message.
 */
package serialization;

public final class SerializationFailure extends SerializationException {

    public SerializationFailure(String message) {
        super(message);
    }
}
