package app.serial.module

import androidx.savedstate.serialization.a_2
import serialization.Serializer

/** A serializer made for each use from the type arguments' serializers. */
class TypeArgumentsSerializerProvider(@JvmField val provider: a_2) : ContextualProvider {
    override fun invoke(typeArgumentSerializers: List<Serializer>): Serializer = provider.invoke(typeArgumentSerializers)
}
