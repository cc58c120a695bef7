package app.serial.module

import serialization.Serializer

/** Gives the serializer registered for a class, from its type arguments' serializers. */
interface ContextualProvider {
    fun invoke(typeArgumentSerializers: List<Serializer>): Serializer
}
