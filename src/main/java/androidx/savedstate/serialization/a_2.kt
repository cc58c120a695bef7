package androidx.savedstate.serialization

import serialization.Serializer

/** Makes the serializer of a generic class from its type arguments' serializers. */
fun interface a_2 {
    fun invoke(typeArgumentSerializers: List<Serializer>): Serializer
}
