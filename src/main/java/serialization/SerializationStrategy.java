package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * An interface which knows how to serialize data to the format.
 */
public interface SerializationStrategy {

    /**
     * Describes the structure this strategy writes to an encoder.
     */
    SerialDescriptor getDescriptor();

    /**
     * Serialize this object into the given encoder.
     */
    void serialize(Encoder encoder, Object value);
}
