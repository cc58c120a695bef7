package serialization;

/**
 * Combines {@link SerializationStrategy} and {@link DeserializationStrategy}.
 */
public interface Serializer extends SerializationStrategy, DeserializationStrategy {

}
