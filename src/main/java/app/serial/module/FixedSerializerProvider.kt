package app.serial.module

import serialization.Serializer

/** Always the same serializer, whatever the type arguments. */
class FixedSerializerProvider(@JvmField val serializer: Serializer) : ContextualProvider {
    override fun invoke(typeArgumentSerializers: List<Serializer>): Serializer = serializer
}
