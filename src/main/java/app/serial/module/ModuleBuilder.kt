package app.serial.module

import app.function.ActionCallback
import app.reflect.KClassRef
import serialization.Serializer

/**
 * Builds a serializers module: serializers by class (contextual), subclass serializers by base
 * class (polymorphic), and per base class the default deserializer (by class name) and serializer
 * (by value). With allowOverwrite a later registration replaces an earlier one.
 */
class ModuleBuilder {
    @JvmField val contextual = HashMap<KClassRef<*>, ContextualProvider>()
    @JvmField val polymorphic = HashMap<KClassRef<*>, HashMap<KClassRef<*>, Serializer>>()
    @JvmField val defaultDeserializers = HashMap<KClassRef<*>, ActionCallback>()
    @JvmField val defaultSerializers = HashMap<KClassRef<*>, ActionCallback>()

    fun registerContextual(kClass: KClassRef<*>, provider: ContextualProvider, allowOverwrite: Boolean) {
        if (allowOverwrite || kClass !in contextual) contextual[kClass] = provider
    }

    fun registerPolymorphic(baseClass: KClassRef<*>, actualClass: KClassRef<*>, serializer: Serializer, allowOverwrite: Boolean) {
        val subclasses = polymorphic.getOrPut(baseClass) { HashMap() }
        if (allowOverwrite || actualClass !in subclasses) subclasses[actualClass] = serializer
    }

    fun registerDefaultDeserializer(baseClass: KClassRef<*>, callback: ActionCallback, allowOverwrite: Boolean) {
        if (allowOverwrite || baseClass !in defaultDeserializers) defaultDeserializers[baseClass] = callback
    }

    fun registerDefaultSerializer(baseClass: KClassRef<*>, callback: ActionCallback, allowOverwrite: Boolean) {
        if (allowOverwrite || baseClass !in defaultSerializers) defaultSerializers[baseClass] = callback
    }
}
