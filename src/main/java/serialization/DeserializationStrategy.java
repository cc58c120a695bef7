package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * An interface that knows how to deserialize the format into the data structure.
 */
public interface DeserializationStrategy {

    /**
     * Describes the structure this strategy reads from a decoder.
     */
    SerialDescriptor getDescriptor();

    /**
     * Deserialize this object from the given decoder.
     */
    Object deserialize(Decoder decoder);
}
